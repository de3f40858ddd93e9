/*
 * Wraps the confirmation chip layout, whose root is itself the Chip, so inflate and bind only need
 * to cast the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.chip.Chip;
import co.torravel.mivemex.R;

public final class ChipBinding {

    public final Chip chip;

    public ChipBinding(Chip chip) {
        this.chip = chip;
    }

    public Chip getRoot() {
        return chip;
    }

    public static ChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params without
        // attaching. The root is added below only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_next_appointment_widget_confirmation_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The chip is the layout's root view. */
    public static ChipBinding bind(View rootView) {
        return new ChipBinding((Chip) rootView);
    }
}
