/*
 * Holds text either as a CharSequence or as a string resource id, with -1 meaning no resource.
 * describe and toString give the text, a "StringRes:" label with the id, or an empty string;
 * applyTo sets a TextView in the same order, preferring text over textRes, and does nothing if
 * either argument is null.
 */
package values;

import android.view.View;
import android.widget.TextView;

public final class TextValue {
    public CharSequence text;
    public int textRes;

    public TextValue(String str) {
        this.textRes = -1;
        this.text = str;
    }

    public final String describe() {
        CharSequence charSequence = this.text;
        return charSequence != null
                ? charSequence.toString()
                : this.textRes != -1
                ? "StringRes:" + this.textRes
                : "";
    }

    public static void applyTo(TextValue source, TextView textView) {
        if (source == null || textView == null) return;
        if (source.text != null) {
            textView.setText(source.text);
        } else if (source.textRes != -1) {
            textView.setText(source.textRes);
        } else {
            textView.setText("");
        }
    }

    /**
     * Returns false in every case, whether or not a view was given.
     */
    public static boolean hide(TextView textView) {
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.describe();
    }

    public TextValue() { this.textRes = -1; }
}
