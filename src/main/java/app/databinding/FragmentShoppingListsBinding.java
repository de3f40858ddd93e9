/*
 * Wraps an already inflated shopping lists view: bind casts the root and looks up its three
 * children once, and callers then read them from the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.mivemex.R;

/**
 * The shopping lists screen (layout fragment_shopping_lists): the lists in a pull-to-refresh
 * container, and the message shown when there are none.
 */
public final class FragmentShoppingListsBinding {
    private final FrameLayout rootView;
    public final SwipeRefreshLayout footer;
    public final RecyclerView fragmentShoppingListsRvLists;
    public final TextView fragmentShoppingListsEmptyMessage;

    /**
     * Private, so bind is the only way to build one.
     */
    private FragmentShoppingListsBinding(FrameLayout rootView, SwipeRefreshLayout footer, RecyclerView lists, TextView emptyMessage) {
        this.rootView = rootView;
        this.footer = footer;
        this.fragmentShoppingListsRvLists = lists;
        this.fragmentShoppingListsEmptyMessage = emptyMessage;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentShoppingListsBinding bind(View view) {
        // The root must be a FrameLayout or the cast throws; a child missing from the layout comes
        // back as null from findViewById and is stored as is.
        return new FragmentShoppingListsBinding((FrameLayout) view, view.findViewById(R.id.footer),
                view.findViewById(R.id.fragment_shopping_lists_rv_lists), view.findViewById(R.id.fragment_shopping_lists_empty_message));
    }
}
