package app.databinding;

import android.view.View;

/**
 * Holds the root view of a layout with no other bound views.
 */
public final class SingleViewHolder {

    public final View root;

    public SingleViewHolder(View root) {
        this.root = root;
    }
}
