/*
 * Tracks whether the on-screen keyboard is visible by re-reading the view's root window insets on
 * every global layout pass of its view tree, then writing KeyboardState.Opened or Closed into the
 * shared Compose state for readers of that state.
 */
package app.signup.ui;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.compose.runtime.MutableState;

import android.view.View;
import android.view.ViewTreeObserver;

public final
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final MutableState keyboardState;
    
    public KeyboardLayoutListener(View view, MutableState keyboardState) {
        this.view = view;
        this.keyboardState = keyboardState;
    }

    @Override public void onGlobalLayout() {
        View view = this.view;
        MutableState state = this.keyboardState;
        
        // Insets are read fresh on each pass because the keyboard can open or close between
        // layouts.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        // missing insets count as an open keyboard
        boolean isKeyboardOpen = insets == null || insets.isVisible(WindowInsetsCompat.Type.ime());
        
        state.setValue(isKeyboardOpen ? KeyboardState.Opened : KeyboardState.Closed);
    }
}
