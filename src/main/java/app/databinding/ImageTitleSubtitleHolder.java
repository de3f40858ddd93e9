/*
 * Inflates the physical activity stats content into a given parent and keeps its image, title and
 * subtitle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTitleSubtitleHolder {

    public final ShapeableImageView image;

    public final TextView title;

    public final TextView subtitle;

    public ImageTitleSubtitleHolder(ShapeableImageView image, TextView title, TextView subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** The physical activity stats widget's content (view_physical_activity_stats), merged into its card. */
    public static ImageTitleSubtitleHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        // Without an attach flag, inflate attaches to parent, so the views are searched on parent
        // itself. parent must be non-null, and if it already holds views with these ids, an
        // earlier one may be found instead.
        inflater.inflate(co.torravel.mivemex.R.layout.view_physical_activity_stats, parent);
        return new ImageTitleSubtitleHolder(
                (ShapeableImageView) parent.findViewById(co.torravel.mivemex.R.id.view_physical_activity_stats_image),
                (TextView) parent.findViewById(co.torravel.mivemex.R.id.view_physical_activity_stats_title),
                (TextView) parent.findViewById(co.torravel.mivemex.R.id.view_physical_activity_stats_subtitle));
    }
}
