/*
 * Plain holder for a card whose root MaterialCardView is kept as card, with its title and subtitle
 * text views and an action button; it has no inflate or bind step, so callers must pass views they
 * have already found.
 */
package app.databinding;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ButtonCardBinding {
    public final MaterialButton actionButton;

    public final MaterialCardView card;

    public final TextView subtitleText;

    public final TextView titleText;
    public ButtonCardBinding(MaterialCardView rootView, TextView titleText,
            TextView subtitleText, MaterialButton actionButton) {
        this.card = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }
}
