package app.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.x_2;

/**
 * The branch that R8 merged into ViewClickListener from Material's text field: the password
 * toggle end icon (any kind above 4). The library serves it; the copy names the library's internal
 * members, so this file stays out of the build. Moved out of ViewClickListener as it stands.
 */
final class ViewClickListenerLibraryCopies {

    static void onClick(Object owner) {
        switch (5) {
            default: {
                // toggles between hidden and visible password, keeping the cursor position
                x_2 delegate = (x_2) owner;
                EditText editText = delegate.f;
                // Without an edit text nothing toggles, and delegate.q() is skipped too.
                if (editText != null) {
                    // The selection end is captured before the transformation method changes so it
                    // can be put back afterwards.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.f;
                    TransformationMethod transformationMethod;
                    if (current != null) {
                        transformationMethod = current.getTransformationMethod();
                    } else {
                        transformationMethod = null;
                    }

                    boolean skipSelection = true;
                    // A PasswordTransformationMethod means the text is masked. Clearing it reveals
                    // the text; any other method is replaced by masking.
                    if (transformationMethod instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // getSelectionEnd returns -1 when there is no selection. Passing that to
                    // setSelection would throw, so negatives skip the restore.
                    if (selectionEnd >= 0 && selectionEnd >= 0) {
                        skipSelection = false;
                    }

                    if (!skipSelection) {
                        delegate.f.setSelection(selectionEnd);
                    }

                    delegate.q();
                }
                return;
            }
        }
    }
}
