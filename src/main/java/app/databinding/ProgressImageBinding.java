/*
 * Holds the image, circular progress and label of the appointment widget's action button, found by
 * id under a given view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torravel.mivemex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressImageBinding {

    public final ShapeableImageView image;

    public final CircularProgressIndicator progress;

    public final TextView label;

    public ProgressImageBinding(ShapeableImageView image, CircularProgressIndicator progress, TextView label) {
        this.image = image;
        this.progress = progress;
        this.label = label;
    }

    /** The layout's root is a merge: its views are added to parent, which is what the binding binds. */
    public static ProgressImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.view_next_appointment_widget_action_button, parent);
        return bind(parent);
    }

    public static ProgressImageBinding bind(View rootView) {
        // requireViewById throws IllegalArgumentException for a missing id, so a broken layout
        // fails here rather than leaving a null field. It requires API level 28.
        return new ProgressImageBinding(rootView.requireViewById(R.id.image), rootView.requireViewById(R.id.progress),
                rootView.requireViewById(R.id.label));
    }
}
