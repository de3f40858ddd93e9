/*
 * Copies the dashboard view model's isForceLoading flag into the meal plan view model's UI state,
 * so the draft meal plan screen can show forced loading from its own state.
 */
package mealplan.draft.observers

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/**
 * Observes the PatientDashboardViewModel for changes to the boolean state.
 *
 * @param fragment The fragment instance.
 */
class BooleanStateObserver(private val fragment: DraftMealPlanFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only changes in the flag pass through, so repeated dashboard emissions with the same
        // value do not rewrite the meal plan state.
        fragment.dashboardViewModel.uiState
            .map { it.isForceLoading }
            .distinctUntilChanged()
            .collectLatest { isForceLoading ->

                val vm = fragment.mealPlanViewModel
                // update applies copy atomically, so other fields written concurrently are kept.
                vm.uiState.update { it.copy(isForceLoading = isForceLoading) }
            }
    }
}
