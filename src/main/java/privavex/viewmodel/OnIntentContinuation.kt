/*
 * Resolves a selected food id, first from the current remote results and otherwise from the food
 * cache, then sets it as foodSelectedEvent in state; an id found in neither changes nothing.
 */
package privavex.viewmodel

import app.meal.intent.FoodSearchEvent
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.flow.update

internal class OnIntentContinuation(
    private val viewModel: SearchFoodsViewModel,
    private val intent: FoodSearchEvent.FoodSelected
) {
    suspend fun invoke() {
        val id = intent.foodId
        ((viewModel.resultsById[id] ?: viewModel.cache.getFood(id)))
            ?.let { food ->
                viewModel.mutableState.update { it.copy(foodSelectedEvent = TriggeredEvent(food)) }
            }
    }
}
