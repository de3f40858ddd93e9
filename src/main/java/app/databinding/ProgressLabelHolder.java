/*
 * Immutable pair of a title and a LinearProgressIndicator, fixed by the constructor; it inflates
 * and looks up nothing.
 */
package app.databinding;

import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressLabelHolder {

    public final TextView title;

    public final LinearProgressIndicator progress;

    public ProgressLabelHolder(TextView title, LinearProgressIndicator progress) {
        this.title = title;
        this.progress = progress;
    }
}
