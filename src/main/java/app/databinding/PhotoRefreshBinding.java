package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.senab.photoview.PhotoView;

/**
 * Two layouts share these fields. In one, content is the PhotoView. In the other, container is the
 * RecyclerView and content the SwipeRefreshLayout.
 */
public final class PhotoRefreshBinding {
    public final View content;

    public final ViewGroup container;

    public PhotoRefreshBinding(RelativeLayout rootView, PhotoView photoView,
                               RelativeLayout relativeLayout) {
        this.content = photoView;
        this.container = relativeLayout;
    }

    public PhotoRefreshBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout root) {
        this.container = recyclerView;
        this.content = root;
    }
}
