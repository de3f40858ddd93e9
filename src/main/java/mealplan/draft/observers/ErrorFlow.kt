/*
 * Turns a stream of draft meal plan states into a stream of their error events, skipping every
 * state whose error is null.
 */
package mealplan.draft.observers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import mealplan.state.DraftMealPlanUiState
import ui.event.UiEvent

internal class ErrorFlow(
    private val upstream: StateFlow<DraftMealPlanUiState>
) : Flow<UiEvent<Throwable>> {

    override suspend fun collect(collector: FlowCollector<UiEvent<Throwable>>) {
        upstream.collect { state ->
            state.error?.let {
                collector.emit(it)
            }
        }
    }
}
