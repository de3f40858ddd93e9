package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Holds two text views: root0 becomes firstText, root1 becomes secondText.
 */
public final class TextPairBinding {
    public final TextView firstText;

    public final TextView secondText;

    public TextPairBinding(TextView root0, TextView root1) {
        this.firstText = root0;
        this.secondText = root1;
    }

    /** A text_pair layout: its one text view is the row and its text. */
    public static TextPairBinding bind(View view) {
        return new TextPairBinding((TextView) view, (TextView) view);
    }
}
