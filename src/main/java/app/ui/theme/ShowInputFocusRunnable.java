/*
 * Focuses the dialog's u view and asks the input method manager, fetched through the builder's a
 * field, to show the soft keyboard for that view.
 */
package app.ui.theme;

import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ShowInputFocusRunnable implements Runnable {
    public final MaterialDialog dialog;
    public final MaterialDialog.a_2 builder;

    public ShowInputFocusRunnable(MaterialDialog materialDialog, MaterialDialog.a_2 builder) {
        this.dialog = materialDialog;
        this.builder = builder;
    }

    @Override
    public final void run() {
        MaterialDialog dialog = this.dialog;
        dialog.u.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.builder.a.getSystemService("input_method");
        // getSystemService may return null; focus still moves, but no keyboard is requested.
        if (inputMethodManager != null) {
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
            inputMethodManager.showSoftInput(dialog.u, 1);
        }
    }
}
