/*
 * Wraps one inflated item_shopping_list_item row. inflate builds it against parent, adds it to
 * parent only when asked, then looks up the tick, name, detail and options button by id. row and
 * getRoot() return the same LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.torravel.mivemex.R;

/**
 * One item of a shopping list (layout item_shopping_list_item): the row, its tick, its name and
 * detail, and its options button.
 */
public final class ChallengeBindingContainer {
    private final LinearLayout rootView;
    public final LinearLayout row;
    public final CheckBox checkbox;
    public final TextView name;
    public final TextView detail;
    public final View menuButton;

    private ChallengeBindingContainer(LinearLayout rootView, CheckBox checkbox, TextView name, TextView detail, View menuButton) {
        this.rootView = rootView;
        // row is the root view itself, not a separate child, so changes made through either field
        // reach one view.
        this.row = rootView;
        this.checkbox = checkbox;
        this.name = name;
        this.detail = detail;
        this.menuButton = menuButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChallengeBindingContainer inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false still takes layout parameters from parent, and adding the view
        // afterwards keeps the returned view as the item root rather than parent. attachToParent
        // true with a null parent throws NullPointerException.
        View view = inflater.inflate(R.layout.item_shopping_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ChallengeBindingContainer((LinearLayout) view, view.findViewById(R.id.checkbox), view.findViewById(R.id.name),
                view.findViewById(R.id.detail), view.findViewById(R.id.menu_button));
    }
}
