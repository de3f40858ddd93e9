package app.databinding;

import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds an image, a circular progress indicator and a label. All three are fixed at construction.
 */
public final class ProgressImageBinding {

    public final ShapeableImageView image;

    public final CircularProgressIndicator progress;

    public final TextView label;

    public ProgressImageBinding(ShapeableImageView image, CircularProgressIndicator progress, TextView label) {
        this.image = image;
        this.progress = progress;
        this.label = label;
    }
}
