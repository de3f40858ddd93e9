/*
 * Immutable trio of a view, its text label and an integer index, fixed by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class IndexedViewHolder {

    public final int index;

    public final View view;

    public final TextView label;

    public IndexedViewHolder(View view, TextView label, int index) {
        this.index = index;
        this.view = view;
        this.label = label;
    }
}
