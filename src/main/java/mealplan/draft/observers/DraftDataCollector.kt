/*
 * Forwards the analysis state from each draft meal plan UI state downstream, skipping states
 * without one.
 */
package mealplan.draft.observers

import mealplan.state.DraftMealAnalysisUiState
import mealplan.state.DraftMealPlanUiState
import kotlinx.coroutines.flow.FlowCollector

class DraftDataCollector<T>(
    val downstream: FlowCollector<DraftMealAnalysisUiState>
) : FlowCollector<T> {

    /**
     * A value that isn't DraftMealPlanUiState makes this cast throw ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as DraftMealPlanUiState).showMealAnalysis?.value?.let { downstream.emit(it) }
    }
}
