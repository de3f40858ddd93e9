package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds only the root view passed as root0.
 */
public final class FrameViewBinding {
    public final View rootView;

    public FrameViewBinding(View root0, FrameLayout frameView) {
        this.rootView = root0;
    }
}
