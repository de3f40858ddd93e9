/*
 * Plain holder for a screen with a toolbar, a pull-to-refresh list and a circular progress
 * indicator, all supplied by the caller; the ConstraintLayout root passed to the constructor is
 * not kept.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ToolbarRefreshBinding {
    public final CircularProgressIndicator progressIndicator;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final MaterialToolbar toolbar;

    /**
     * The argument order differs from the field order: refreshLayout comes right after the root,
     * then toolbar, recyclerView and progressIndicator.
     */
    public ToolbarRefreshBinding(ConstraintLayout rootView,
            SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar,
            RecyclerView recyclerView,
            CircularProgressIndicator progressIndicator) {
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
    }
}
