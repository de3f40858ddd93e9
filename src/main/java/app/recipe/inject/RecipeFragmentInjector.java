/*
 * Contract that the fragment's component must implement so it can inject a RecipeFragment's
 * fields.
 */
package app.recipe.inject;

import co.torravel.mivemex.recipe.ui.RecipeFragment;

public interface RecipeFragmentInjector {
    void injectRecipeFragment(RecipeFragment fragment);
}
