/*
 * Re-emits each draft meal plan state's navigateToConversations signal downstream, dropping states
 * where it is null.
 */
package mealplan.draft.observers

import mealplan.state.DraftMealPlanUiState
import kotlinx.coroutines.flow.FlowCollector

class MealPlanItemCollector<T>(
    val downstream: FlowCollector<Unit>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as DraftMealPlanUiState).navigateToConversations?.let { downstream.emit(it) }
    }
}
