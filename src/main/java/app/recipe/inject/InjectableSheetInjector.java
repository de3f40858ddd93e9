/*
 * Contract that the fragment's component must implement so it can inject a
 * RecipeCheckListFragment's fields.
 */
package app.recipe.inject;

public interface InjectableSheetInjector {
    public abstract void injectRecipeCheckListFragment(RecipeCheckListFragment fragment);
}
