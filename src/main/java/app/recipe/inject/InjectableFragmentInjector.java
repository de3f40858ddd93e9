/*
 * Contract that the fragment's component must implement so it can inject a
 * RecipeInformationFragment's fields.
 */
package app.recipe.inject;

public interface InjectableFragmentInjector {
    public abstract void injectRecipeInformationFragment(RecipeInformationFragment fragment);
}
