package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * container is a plain ViewGroup and divider any View, so callers needing a specific type must
 * cast.
 */
public final class FrameLayoutBinding {
    public final ViewGroup container;
    public final TextView label;
    public final FrameLayout rootView;
    public final View divider;

    public FrameLayoutBinding(FrameLayout rootView1, TextView label1, View divider, ViewGroup container1) {
        this.rootView = rootView1;
        this.label = label1;
        this.divider = divider;
        container = container1;
    }
}
