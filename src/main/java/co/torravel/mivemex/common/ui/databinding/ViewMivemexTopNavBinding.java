/*
 * Holds typed references to eight views of the top navigation layout. inflate adds the layout's
 * views into the given parent and passes the parent to bind. bind looks up each required view by
 * id in a fixed order and builds the binding only when all of them are found; the first missing
 * one ends the lookup with a NullPointerException naming its resource.
 */
package co.torravel.mivemex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torravel.mivemex.common.ui.R;
import co.torravel.mivemex.common.ui.component.MivemexPageTitle;
import co.torravel.mivemex.common.ui.component.MivemexTabBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout view_mivemex_top_nav, a merge layout: the views are children of the
 * parent it is inflated into, which is also the binding's root.
 */
public final class ViewMivemexTopNavBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate or the view passed to bind, not a view of this layout,
     * so it may hold other children too.
     */
    private final ViewGroup rootView;
    public final LinearLayout viewMivemexAppBarLayoutArrowNav;
    public final TextView viewMivemexAppBarLayoutArrowNavTitle;
    public final MivemexPageTitle viewMivemexAppBarLayoutPageTitle;
    public final MivemexTabBar viewMivemexAppBarLayoutTabBar;
    public final MaterialToolbar viewMivemexAppBarLayoutToolbar;
    public final MaterialButton viewMivemexAppBarNext;
    public final MaterialButton viewMivemexAppBarPrevious;
    public final TextInputEditText viewMivemexAppBarTextInputEditText;

    private ViewMivemexTopNavBinding(ViewGroup rootView, LinearLayout arrowNav, TextView arrowNavTitle,
            MivemexPageTitle pageTitle, MivemexTabBar tabBar, MaterialToolbar toolbar, MaterialButton next,
            MaterialButton previous, TextInputEditText textInputEditText) {
        this.rootView = rootView;
        this.viewMivemexAppBarLayoutArrowNav = arrowNav;
        this.viewMivemexAppBarLayoutArrowNavTitle = arrowNavTitle;
        this.viewMivemexAppBarLayoutPageTitle = pageTitle;
        this.viewMivemexAppBarLayoutTabBar = tabBar;
        this.viewMivemexAppBarLayoutToolbar = toolbar;
        this.viewMivemexAppBarNext = next;
        this.viewMivemexAppBarPrevious = previous;
        this.viewMivemexAppBarTextInputEditText = textInputEditText;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    /**
     * A parent is required because the layout needs a ViewGroup to attach its views to; a null
     * parent fails here, before anything is inflated.
     */
    public static ViewMivemexTopNavBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the inflated views to it, so the returned
        // view is the parent itself and can be ignored.
        inflater.inflate(R.layout.view_mivemex_top_nav, parent);
        return bind(parent);
    }

    /**
     * rootView must be a ViewGroup, because it is cast to one once every view is found; each
     * lookup searches the views under it.
     */
    public static ViewMivemexTopNavBinding bind(View rootView) {
        // id is reassigned before each lookup, so when one fails it still holds that view's id.
        // For example, if the arrow nav and its title are found but the page title is not, the
        // error names view_mivemex_app_bar_layout_page_title.
        int id = R.id.view_mivemex_app_bar_layout_arrow_nav;
        LinearLayout arrowNav = ViewBindings.findChildViewById(rootView, id);
        if (arrowNav != null) {
            id = R.id.view_mivemex_app_bar_layout_arrow_nav_title;
            TextView arrowNavTitle = ViewBindings.findChildViewById(rootView, id);
            if (arrowNavTitle != null) {
                id = R.id.view_mivemex_app_bar_layout_page_title;
                MivemexPageTitle pageTitle = ViewBindings.findChildViewById(rootView, id);
                if (pageTitle != null) {
                    id = R.id.view_mivemex_app_bar_layout_tab_bar;
                    MivemexTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
                    if (tabBar != null) {
                        id = R.id.view_mivemex_app_bar_layout_toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = R.id.view_mivemex_app_bar_next;
                            MaterialButton next = ViewBindings.findChildViewById(rootView, id);
                            if (next != null) {
                                id = R.id.view_mivemex_app_bar_previous;
                                MaterialButton previous = ViewBindings.findChildViewById(rootView, id);
                                if (previous != null) {
                                    id = R.id.view_mivemex_app_bar_text_input_edit_text;
                                    TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
                                    if (editText != null) {
                                        return new ViewMivemexTopNavBinding((ViewGroup) rootView, arrowNav,
                                                arrowNavTitle, pageTitle, tabBar, toolbar, next, previous, editText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message reads like
        // "Missing required view with ID: ...:id/view_mivemex_app_bar_next".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
