/*
 * Holds a root, a content view and a container for one of two layouts. Which views fill those
 * slots depends on the constructor used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import uk.co.senab.photoview.PhotoView;

public final class PhotoRefreshBinding {
    public final View root;

    public final View content;

    public final ViewGroup container;

    /**
     * Image-preview form: content is the photo view and container is the relative layout.
     */
    public PhotoRefreshBinding(RelativeLayout rootView, PhotoView photoView,
                               RelativeLayout relativeLayout) {
        this.root = rootView;
        this.content = photoView;
        this.container = relativeLayout;
    }

    /**
     * List form: container is the recycler view and content is the swipe-refresh view passed as
     * root.
     */
    public PhotoRefreshBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout root) {
        this.root = rootView;
        this.container = recyclerView;
        this.content = root;
    }

    public View getRoot() {
        return root;
    }

    /** The image preview's layout: the photo view inside its container. */
    public static PhotoRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(co.torravel.mivemex.R.layout.activity_preview_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        RelativeLayout rootView = (RelativeLayout) view;
        // The relative-layout root fills both root and container. A missing preview_image_photo id
        // leaves content null.
        return new PhotoRefreshBinding(rootView, (PhotoView) view.findViewById(co.torravel.mivemex.R.id.preview_image_photo), rootView);
    }
}
