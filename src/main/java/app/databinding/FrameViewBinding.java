/*
 * Inflates the recommendations wrapper layout, whose root is a single FrameLayout, and keeps that
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import co.torravel.mivemex.R;

public final class FrameViewBinding {
    public final View rootView;

    public FrameViewBinding(View root0, FrameLayout frameView) {
        this.rootView = root0;
    }

    public View getRoot() {
        return rootView;
    }

    public static FrameViewBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent, so nothing is attached and the root's layout_* attributes are
        // not resolved.
        return inflate(inflater, null, false);
    }

    public static FrameViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the frame itself, and attaching is done by hand only on
        // request.
        View root = inflater.inflate(R.layout.activity_recommendations_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** The layout is the frame alone, so the root is also the frame view. */
    public static FrameViewBinding bind(View rootView) {
        return new FrameViewBinding(rootView, (FrameLayout) rootView);
    }
}
