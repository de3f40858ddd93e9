/*
 * Sends each food search event to the search view model. A selected food is handled in a coroutine
 * on viewModelScope. Query edits, remote search requests and load errors update the view model's
 * mutable state at once. A remote search request also logs an analytics event through the view
 * model's settings.
 */
package app.bundle

import app.meal.intent.FoodSearchEvent
import app.ui.event.TriggeredEvent
import androidx.lifecycle.viewModelScope
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import privavex.viewmodel.SearchFoodsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class FoodSearchEventHandler(
    private val viewModel: SearchFoodsViewModel
): Function1<FoodSearchEvent, Unit> {
    override fun invoke(event: FoodSearchEvent) {
        when (event) {
            is FoodSearchEvent.FoodSelected -> viewModel.viewModelScope.launch {
                viewModel.selectFood(event)
            }

            is FoodSearchEvent.QueryChangeIntent ->
                viewModel.mutableState.update {
                    it.copy(
                        searchQueryTextField = event.queryTextField,
                        isRemoteSearching = it.isRemoteSearching && event.queryTextField.annotatedString.text == it.searchQueryTextField.annotatedString.text
                    )
                }

            is FoodSearchEvent.RemoteSearchIntent -> {
                viewModel.mutableState.update {
                    it.copy(isRemoteSearching = true)
                }
                val eventProperties = EventPropertiesWithoutValue(
                    "food_diary_search",
                    event.label,
                    "patient_food_diary"
                )
                // The label from the event is passed as the second value of the event properties.
                viewModel.settings.logEvent(
                    "search_more_foods",
                    eventProperties
                )
            }

            is FoodSearchEvent.FoodLoadError -> {
                // A load error ends any remote search and raises an error event that carries the
                // throwable. ClearSearchResults later marks that event as consumed.
                viewModel.mutableState.update {
                    it.copy(
                        isRemoteSearching = false,
                        processErrorEvent = TriggeredEvent(event.throwable)
                    )
                }
            }
        }
    }
}
