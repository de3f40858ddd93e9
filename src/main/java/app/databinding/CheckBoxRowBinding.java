package app.databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class CheckBoxRowBinding {
    public final CheckBox checkBox;

    public final LinearLayout rootView;

    public final TextView label;

    /**
     * Despite the names, rootView1 becomes checkBox and checkboxView becomes label.
     */
    public CheckBoxRowBinding(LinearLayout rootView, CheckBox rootView1, TextView checkboxView) {
        this.rootView = rootView;
        this.checkBox = rootView1;
        this.label = checkboxView;
    }
}
