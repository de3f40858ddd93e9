/*
 * Marks the search view model's error event as consumed by putting a ConsumedEvent in its place,
 * and leaves all other state fields as they were.
 */
package app.bundle

import privavex.viewmodel.SearchFoodsViewModel
import app.ui.event.ConsumedEvent
import kotlinx.coroutines.flow.update

internal class ClearSearchResults(
    private val viewModel: SearchFoodsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.mutableState.update {
            it.copy(processErrorEvent = ConsumedEvent())
        }
    }
}
