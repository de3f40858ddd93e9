package app.databinding;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds an image with a title and a subtitle.
 */
public final class ImageTitleSubtitleHolder {

    public final ShapeableImageView image;

    public final TextView title;

    public final TextView subtitle;

    public ImageTitleSubtitleHolder(ShapeableImageView image, TextView title, TextView subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
