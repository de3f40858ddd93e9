package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an icon and its label.
 */
public final class ImageTextHolder {

    public final ImageView icon;

    public final TextView label;

    public ImageTextHolder(ImageView icon, TextView label) {
        this.icon = icon;
        this.label = label;
    }
}
