package app.meal.intent

import app.galrotra.PrivaVexUiState

/**
 * Sealed, so a when over PrivaVexEvent can be exhaustive without an else branch.
 */
sealed class PrivaVexEvent {

    data object OnNextDay : PrivaVexEvent()

    data object OnPreviousDay : PrivaVexEvent()

    data object OnCreateNewPrivaVexMeal : PrivaVexEvent()

    data object OnPullToRefresh : PrivaVexEvent()

    data class OnPrivaVexMealWrapperSelected(val privaVexMealWrapper: PrivaVexUiState.PrivaVexItem) : PrivaVexEvent()

    data object OnPrivaVexMealUpdated : PrivaVexEvent()
}
