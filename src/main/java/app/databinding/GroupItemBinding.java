/*
 * Inflates one shopping list row and keeps its views for the adapter. inflate builds the layout,
 * adds it to the parent only when asked, then looks each child up by id once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.torravel.mivemex.R;

/**
 * One shopping list in the lists screen (layout item_shopping_list): its name, its number of
 * weeks, its progress (status text and bar, in one group) and its options button.
 */
public final class GroupItemBinding {
    private final LinearLayout rootView;
    public final TextView name;
    public final TextView quantity;
    public final TextView status;
    public final ProgressBar progress;
    public final View statusGroup;
    public final View menuButton;

    /**
     * Private, so inflate is the only way to build one.
     */
    private GroupItemBinding(LinearLayout rootView, TextView name, TextView quantity, TextView status, ProgressBar progress,
            View statusGroup, View menuButton) {
        this.rootView = rootView;
        this.name = name;
        this.quantity = quantity;
        this.status = status;
        this.progress = progress;
        this.statusGroup = statusGroup;
        this.menuButton = menuButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static GroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent but unattached, so the row takes layout params generated by
        // that parent.
        View view = inflater.inflate(R.layout.item_shopping_list, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        // The root cast needs a LinearLayout at the top of the layout; an id absent from the
        // layout leaves its field null.
        return new GroupItemBinding((LinearLayout) view, view.findViewById(R.id.name), view.findViewById(R.id.quantity),
                view.findViewById(R.id.status), view.findViewById(R.id.progress), view.findViewById(R.id.status_group),
                view.findViewById(R.id.menu_button));
    }
}
