/*
 * Clears the selection event in the search screen's state from a coroutine in the view model's
 * scope, leaving the other fields unchanged.
 */
package physicalactivity.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OnSelectEventHandledAction(private val viewModel: SearchPhysicalActivityViewModel) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.uiState.update {
                it.copy(selectPhysicalActivityEvent = null)
            }
        }
    }
}
