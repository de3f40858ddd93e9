/*
 * Sets the refreshAdapter flag in the search screen's state back to false, undoing RefreshAction,
 * from a coroutine in the view model's scope.
 */
package physicalactivity.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class OnRefreshHandledAction(private val viewModel: SearchPhysicalActivityViewModel) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.uiState.update {
                it.copy(refreshAdapter = false)
            }
        }
    }
}
