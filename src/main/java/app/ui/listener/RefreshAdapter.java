/*
 * Forwards SwipeRefreshLayout's refresh event unchanged to a RefreshCallback held from
 * construction.
 */
package app.ui.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshAdapter implements SwipeRefreshLayout.OnRefreshListener {

    public interface RefreshCallback {
        void onRefresh();
    }

    public final RefreshCallback callback;

    public RefreshAdapter(RefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onRefresh() {
        // Nothing is checked, so a null callback throws on the first refresh.
        callback.onRefresh();
    }
}
