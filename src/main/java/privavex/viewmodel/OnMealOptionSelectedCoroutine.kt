/*
 * Routes a choice from the meal options dialog to the view model. Delete and time selection only
 * publish a one-shot TriggeredEvent in the UI state for the screen to act on. The other choices
 * log an analytics action where needed and call the view model to add food, reload components or
 * restore the original meal.
 */
package privavex.viewmodel

import analytics.events.PrivaVexAnalyticsEvent
import analytics.events.MealAnalyticsEvent
import app.privavex.mealedit.MealEditorEvent
import app.galrotra.UpdatePrivaVexMealUiState
import app.ui.event.TriggeredEvent
import kotlinx.coroutines.flow.update

internal class OnMealOptionSelectedCoroutine(
    private val option: UpdatePrivaVexMealUiState.DialogEvent,
    private val viewModel: UpdatePrivaVexMealViewModel,
) {
    suspend fun run() {
        when (option) {
            UpdatePrivaVexMealUiState.DialogEvent.AddFood -> viewModel.addFood()
            UpdatePrivaVexMealUiState.DialogEvent.DeletePrivaVexMeal -> {
                viewModel.stateFlow.update {
                    it.copy(
                        processDialogEvent = TriggeredEvent(MealEditorEvent.DeleteMeal)
                    )
                }
            }
            UpdatePrivaVexMealUiState.DialogEvent.NotFollowed -> {
                viewModel.trackMealAction(MealAnalyticsEvent.Action.I_DID_NOT_EAT_THESE_FOODS)
                viewModel.loadMealComponents()
            }
            UpdatePrivaVexMealUiState.DialogEvent.RestoreOriginalMeal -> {
                viewModel.trackMealAction(MealAnalyticsEvent.Action.RESTORE_ORIGINAL_MEAL)
                viewModel.restoreOriginalMeal()
            }
            UpdatePrivaVexMealUiState.DialogEvent.UpdateTime -> {
                viewModel.trackEvent(PrivaVexAnalyticsEvent.Action.ADD_NEW_HOUR)
                // The update lambda can run more than once under concurrent writes, so the event
                // is rebuilt from currentMeal on each run. A null meal throws here.
                viewModel.stateFlow.update {
                    val event = MealEditorEvent.SelectTime(
                        requireNotNull(viewModel.currentMeal).localDateTime.toLocalTime()
                    )
                    it.copy(
                        processDialogEvent = TriggeredEvent(event)
                    )
                }
            }
        }
    }
}
