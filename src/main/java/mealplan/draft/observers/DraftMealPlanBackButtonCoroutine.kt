package mealplan.draft.observers

import androidx.navigation.fragment.findNavController
import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import mealplan.state.DraftMealPlanUiState
import navigation.actions.navigateToDestination

// The draft screen's back-button collector, moved unchanged from DraftMealPlanObserveCoroutine.kt: written against
// another version of DraftMealPlanUiState (its `shouldGoBack` is in no state class, and nothing sets it). Not in the build.

internal suspend fun DraftMealPlanFragment.backButtonCoroutine() {
    mealPlanViewModel.displayState.mapNotNull(DraftMealPlanUiState::shouldGoBack)
        .collect {
            // Clear the flag before navigating, so a restarted collector doesn't see the same
            // non-null value and navigate twice.
            mealPlanViewModel.uiState.update { state ->
                state.copy(
                    shouldGoBack = null
                )
            }
            navigateToDestination(2131361862, findNavController())
        }
}
