/*
 * Inflates a search header row and exposes its root, text input and submit button as final fields.
 */
package app.databinding;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ButtonInputBinding {
    public final LinearLayout rootView;

    public final TextInputEditText input;

    public final MaterialButton submitButton;

    /**
     * The button comes before the input here, though the field order differs.
     */
    public ButtonInputBinding(LinearLayout rootView1, MaterialButton submitButton1,
                              TextInputEditText input) {
        this.rootView = rootView1;
        this.submitButton = submitButton1;
        this.input = input;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The physical activity search's header row: the search field and its button. */
    public static ButtonInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from parent
        // while the inflater still returns the row itself. Attaching is then done by hand, only
        // when asked.
        LinearLayout root = (LinearLayout) inflater.inflate(co.torravel.mivemex.R.layout.item_search_physical_activity_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById results are cast unchecked, and a missing id gives a null field rather than
        // an exception.
        return new ButtonInputBinding(root,
                (MaterialButton) root.findViewById(co.torravel.mivemex.R.id.submit_button),
                (TextInputEditText) root.findViewById(co.torravel.mivemex.R.id.input));
    }
}
