/*
 * Holds food search screen state; with all defaults it has an empty query, no remote search
 * running, and both events set to ConsumedEvent.
 */
package app.galrotra

import androidx.compose.ui.text.input.TextFieldValue
import app.food.Food
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent

data class SearchFoodsUiState(
    val searchQueryTextField: TextFieldValue = TextFieldValue(),
    val isRemoteSearching: Boolean = false,
    val processErrorEvent: ConsumableEvent<Throwable> = ConsumedEvent(),
    val foodSelectedEvent: ConsumableEvent<Food> = ConsumedEvent(),
)
