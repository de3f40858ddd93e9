/*
 * Holds the icon and label of the water-intake widget button, found by id after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.torravel.mivemex.R;

public final class ImageTextHolder {

    public final ImageView icon;

    public final TextView label;

    public ImageTextHolder(ImageView icon, TextView label) {
        this.icon = icon;
        this.label = label;
    }

    /** Inflates view_water_intake_widget_button, added to the parent when attachToParent is set. */
    public static ImageTextHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_water_intake_widget_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById's generic result is inferred from the constructor's ImageView and TextView
        // parameters, so no cast is written. A missing id yields null, and a view of another type
        // throws ClassCastException.
        return new ImageTextHolder(root.findViewById(R.id.view_water_intake_widget_button_icon),
                root.findViewById(R.id.view_water_intake_widget_button_label));
    }
}
