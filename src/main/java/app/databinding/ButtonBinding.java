/*
 * Wraps one material button passed in, kept in a final field.
 */
package app.databinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding {
    public final MaterialButton button;

    public ButtonBinding(MaterialButton root) {
        this.button = root;
    }
}
