/*
 * Immutable pair of a ConstraintLayout root and its RecyclerView, fixed by the constructor with no
 * inflation or lookup.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutRecyclerHolder {

    public final ConstraintLayout root;

    public final RecyclerView list;

    public LayoutRecyclerHolder(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
