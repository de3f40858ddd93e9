package mealplan.draft.observers

import co.torravel.mivemex.mealplan.ui.DraftMealPlanFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the MealPlanViewModel's DisplayState SearchProfessionalFlow.
 *
 * @param fragment The fragment instance.
 */
class ViewModelFlowCollector(private val fragment: DraftMealPlanFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handler still running for an older state when a newer one
        // arrives, so only the latest state is acted on.
        SearchProfessionalFlow(fragment.mealPlanViewModel.displayState)
            .collectLatest(SearchProfessionalCoroutine(fragment))
    }
}
