/*
 * Holds a root container, a title and an icon typed as a plain View, so one class can wrap either
 * a LinearLayout row with a Chip icon or a MaterialCardView with an image icon; inflate builds
 * only the card form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding {
    public final View icon;

    public final ViewGroup root;

    public final TextView title;
    public CardItemBinding(LinearLayout rootView, Chip icon,
            TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.title = title;
    }

    public CardItemBinding(MaterialCardView rootView, TextView title,
            ShapeableImageView icon) {
        this.root = rootView;
        this.title = title;
        this.icon = icon;
    }

    /** A day of the week's workouts (item_workout_streak), in the card form. */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the card itself rather than the parent, so
        // the card can be cast and searched; it is then added by hand, which needs a non-null
        // parent whenever attachToParent is true.
        MaterialCardView root = (MaterialCardView) inflater.inflate(co.torravel.mivemex.R.layout.item_workout_streak, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CardItemBinding(root,
                (TextView) root.findViewById(co.torravel.mivemex.R.id.item_workout_streak_title),
                (ShapeableImageView) root.findViewById(co.torravel.mivemex.R.id.item_workout_streak_icon));
    }
}
