package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding of the placeholder that the edit screen of a shopping list shows in its shimmer
 * while the list saves (layout shimmer_shopping_list, included by fragment_edit_shopping_list).
 */
public final class IncludedLayoutBinding {
    @NonNull
    private final View rootView;

    private IncludedLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedLayoutBinding bind(@NonNull View rootView) {
        return new IncludedLayoutBinding(rootView);
    }
}
