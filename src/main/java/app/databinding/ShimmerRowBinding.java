package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of one placeholder row of the measurements list's shimmer (layout
 * fragment_measurements, RecyclerShimmerBindingImpl), shown while the list loads.
 */
public final class ShimmerRowBinding {
    @NonNull
    private final View rootView;

    private ShimmerRowBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerRowBinding bind(@NonNull View rootView) {
        return new ShimmerRowBinding(rootView);
    }
}
