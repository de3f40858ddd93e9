/*
 * Holds the views of the activity_shopping_list layout. inflate builds the tree with no parent and
 * hands it to bind, which casts the root to LinearLayout and looks up the toolbar, title and
 * footer by id. bind can also wrap a view tree inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import co.torravel.mivemex.R;

/**
 * The shopping lists' activity (layout activity_shopping_list): the toolbar with its title view
 * and, below it, the container of the screens' navigation host.
 */
public final class ActivityShoppingListBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final FragmentContainerView footer;

    private ActivityShoppingListBinding(LinearLayout rootView, Toolbar toolbar, TextView titleText, FragmentContainerView footer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.footer = footer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityShoppingListBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing attaches the tree here, and the root gets no layout
        // parameters from a parent; the caller places getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_shopping_list, null, false));
    }

    public static ActivityShoppingListBinding bind(View view) {
        // findViewById returns null for an absent id, so a field can end up null without any error
        // here, while a root that is not a LinearLayout throws ClassCastException.
        return new ActivityShoppingListBinding((LinearLayout) view, view.findViewById(R.id.toolbar),
                view.findViewById(R.id.title_text), view.findViewById(R.id.footer));
    }
}
