package app.databinding;

import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ButtonInputBinding {
    public final LinearLayout rootView;

    public final TextInputEditText input;

    public final MaterialButton submitButton;

    /**
     * Takes the button before the input field, the reverse of the field order.
     */
    public ButtonInputBinding(LinearLayout rootView1, MaterialButton submitButton1,
                              TextInputEditText input) {
        this.rootView = rootView1;
        this.submitButton = submitButton1;
        this.input = input;
    }
}
