/*
 * Plain holder for a card layout, keeping its root MaterialCardView as card together with its
 * image, title and subtitle views, all supplied by the caller.
 */
package app.databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageCardBinding {
    public final MaterialCardView card;

    public final ShapeableImageView image;

    public final TextView subtitle;

    public final TextView title;
    public ImageCardBinding(MaterialCardView rootView,
            ShapeableImageView image, TextView title,
            TextView subtitle) {
        this.card = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
