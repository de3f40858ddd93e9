package app.databinding;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds two text views.
 */
public final class TextPairHolder {

    public final AppCompatTextView first;

    public final AppCompatTextView second;

    public TextPairHolder(AppCompatTextView first, AppCompatTextView second) {
        this.first = first;
        this.second = second;
    }
}
