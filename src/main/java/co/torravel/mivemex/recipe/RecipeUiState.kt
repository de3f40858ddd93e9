package co.torravel.mivemex.recipe

/**
 * What the recipe screen shows: the spinner while the recipe loads, then the recipe's title; a
 * navigation event once a change is saved.
 */
sealed class RecipeUiState {
    object Initial : RecipeUiState()

    object LoadingState : RecipeUiState()

    data class TitleState(val title: String) : RecipeUiState()

    /** Unfinished, the screen reloads the recipe, confirms the save and leaves. */
    data class NavigationEvent(val finished: Boolean) : RecipeUiState()
}
