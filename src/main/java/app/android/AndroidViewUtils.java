package app.android;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

/**
 * View helpers of the screens that hand a field the focus.
 */
public final class AndroidViewUtils {
    private AndroidViewUtils() {
    }

    /**
     * Gives the view the focus and asks for the keyboard (SHOW_IMPLICIT); without an input method
     * service the keyboard is simply not shown.
     */
    public static void requestFocus(View view) {
        view.requestFocus();
        InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
