/*
 * Wraps a row holding a check box and its label, resolved from an existing view.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.torravel.mivemex.R;

public final class CheckBoxRowBinding {
    public final CheckBox checkBox;

    public final LinearLayout rootView;

    public final TextView label;

    /**
     * Despite its name, rootView1 is the check box and checkboxView is the label.
     */
    public CheckBoxRowBinding(LinearLayout rootView, CheckBox rootView1, TextView checkboxView) {
        this.rootView = rootView;
        this.checkBox = rootView1;
        this.label = checkboxView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** The views of a check_box_row layout. */
    public static CheckBoxRowBinding bind(View view) {
        // The generic findViewById infers CheckBox and TextView from the constructor, and absent
        // ids yield null fields without error.
        return new CheckBoxRowBinding((LinearLayout) view, view.findViewById(R.id.check_box), view.findViewById(R.id.label));
    }
}
