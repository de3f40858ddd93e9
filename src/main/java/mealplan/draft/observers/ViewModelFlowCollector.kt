package mealplan.draft.observers

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the MealPlanViewModel's DisplayState SearchProfessionalFlow.
 *
 * @param fragment The fragment instance.
 */
class ViewModelFlowCollector(private val fragment: DraftMealPlanFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The search-professional collector of DraftMealPlanObserveCoroutine.kt: collectLatest on the state's
        // searchProfessionals, so only the latest state is acted on.
        fragment.searchProfessionalCoroutine()
    }
}
