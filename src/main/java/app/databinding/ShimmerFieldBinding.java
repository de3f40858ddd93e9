package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of the placeholder that the shopping list item screens show in their shimmer while
 * the item loads or saves (layout shimmer_shopping_list_item).
 */
public final class ShimmerFieldBinding {
    @NonNull
    private final View rootView;

    private ShimmerFieldBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerFieldBinding bind(@NonNull View rootView) {
        return new ShimmerFieldBinding(rootView);
    }
}
