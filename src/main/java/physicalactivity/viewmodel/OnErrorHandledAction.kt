/*
 * Clears the error in the search screen's state from a coroutine in the view model's scope; the
 * other fields are kept.
 */
package physicalactivity.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OnErrorHandledAction(private val viewModel: SearchPhysicalActivityViewModel) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.uiState.update {
                it.copy(error = null)
            }
        }
    }
}
