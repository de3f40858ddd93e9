package app.recipe.viewmodel

import co.torravel.mivemex.recipe.RecipeUiState
import co.torravel.mivemex.recipe.ui.viewmodel.RecipeViewModel

/** Loads the view model's recipe from the stored recipes, showing the spinner meanwhile. */
internal class RecipeViewModelLoadCoroutine(private val viewModel: RecipeViewModel) {

    /** A recipe that is not stored leaves the screen without a title. */
    suspend operator fun invoke() {
        viewModel.state.value = RecipeUiState.LoadingState
        val recipe = viewModel.repository.getRecipe(viewModel.recipeId)
        viewModel.recipe.value = recipe
        viewModel.state.value = recipe?.let { RecipeUiState.TitleState(it.name) } ?: RecipeUiState.Initial
    }
}
