/*
 * Inflates a shopping list screen and holds its frame root, a label, a divider view and a
 * container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.torravel.mivemex.R;

public final class FrameLayoutBinding {
    public final ViewGroup container;
    public final TextView label;
    public final FrameLayout rootView;
    public final View divider;

    /**
     * Arguments are positional: root, label, divider, container.
     */
    public FrameLayoutBinding(FrameLayout rootView1, TextView label1, View divider, ViewGroup container1) {
        this.rootView = rootView1;
        this.label = label1;
        this.divider = divider;
        container = container1;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /** One shopping list's screen (layout fragment_shopping_list): empty message, items, shimmer. */
    public static FrameLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The empty-message view becomes label, fragment_shopping_list_rv_items becomes divider,
        // and shimmer_layout becomes container. Ids are not checked, so a missing one leaves its
        // field null.
        return new FrameLayoutBinding((FrameLayout) view, view.findViewById(R.id.fragment_shopping_list_empty),
                view.findViewById(R.id.fragment_shopping_list_rv_items), view.findViewById(R.id.shimmer_layout));
    }
}
