/*
 * Holds an image, a title and a subtitle within a container, and can inflate them from
 * item_challenge_participant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import co.torravel.mivemex.R;

public final class ShapeableCardBinding {

    public final ShapeableImageView image;

    public final TextView title;

    public final TextView subtitle;

    public final ViewGroup container;

    /**
     * Card form: title comes before image in the arguments.
     */
    public ShapeableCardBinding(MaterialCardView root, TextView titleView,
                                ShapeableImageView imageView, TextView subtitleView) {
        this.container = root;
        this.title = titleView;
        this.image = imageView;
        this.subtitle = subtitleView;
    }

    /**
     * Constraint form: image comes before title in the arguments.
     */
    public ShapeableCardBinding(ConstraintLayout rootView, ShapeableImageView imageView,
                                TextView titleView,TextView subtitleView) {
        this.container = rootView;
        this.image = imageView;
        this.title = titleView;
        this.subtitle = subtitleView;
    }

    /** A challenge's ranking row (R.layout.item_challenge_participant): the participant's avatar, name and progress. */
    public static ShapeableCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_challenge_participant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A ConstraintLayout root matches only the second constructor, and from it the generic
        // lookups infer ShapeableImageView, TextView and TextView. Missing ids leave null fields.
        return new ShapeableCardBinding(root, root.findViewById(R.id.image), root.findViewById(R.id.title),
                root.findViewById(R.id.subtitle));
    }
}
