/*
 * Holds the recipe screen's root, top nav, pager and starting view. inflate builds
 * fragment_recipe, adds it to the parent only on request, and then looks up the three children by
 * id. The constructor is public, so a caller can also supply the views directly.
 */
package co.torravel.mivemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import co.torravel.mivemex.R;
import co.torravel.mivemex.common.ui.component.MivemexTopNav;

/** The views of the recipe screen (layout fragment_recipe) that RecipeFragment and its observers use. */
public final class FragmentRecipeBinding {
    public final CoordinatorLayout rootView;
    public final MivemexTopNav topNav;
    public final ViewPager2 container;
    public final View fragmentRecipeStarting;

    public FragmentRecipeBinding(CoordinatorLayout rootView, MivemexTopNav topNav, ViewPager2 container,
            View fragmentRecipeStarting) {
        this.rootView = rootView;
        this.topNav = topNav;
        this.container = container;
        this.fragmentRecipeStarting = fragmentRecipeStarting;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentRecipeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attachment is left to addView. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_recipe, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentRecipeBinding((CoordinatorLayout) view, view.findViewById(R.id.fragment_recipe_top_nav),
                view.findViewById(R.id.fragment_recipe_container), view.findViewById(R.id.fragment_recipe_starting));
    }
}
