package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds two text views: root0 becomes firstText, root1 becomes secondText.
 */
public final class DualTextBinding {
    public final TextView firstText;

    public final TextView secondText;

    public DualTextBinding(TextView root0, TextView root1) {
        this.firstText = root0;
        this.secondText = root1;
    }

    /** A dual_text layout: its one text view is the row and its text. */
    public static DualTextBinding bind(View view) {
        return new DualTextBinding((TextView) view, (TextView) view);
    }
}
