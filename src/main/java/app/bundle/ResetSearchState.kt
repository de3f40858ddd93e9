/*
 * Marks the search view model's food-selected event as consumed by putting a ConsumedEvent in its
 * place, and leaves the rest of the state as it was.
 */
package app.bundle

import privavex.viewmodel.SearchFoodsViewModel
import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update

internal class ResetSearchState(
    private val viewModel: SearchFoodsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableState.update {
            it.copy(foodSelectedEvent = ConsumedEvent())
        }
    }
}
