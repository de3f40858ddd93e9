/*
 * Sets the refreshAdapter flag in the search screen's state to true from a view-model coroutine;
 * OnRefreshHandledAction sets it back to false.
 */
package physicalactivity.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RefreshAction(private val viewModel: SearchPhysicalActivityViewModel) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.uiState.update {
                it.copy(refreshAdapter = true)
            }
        }
    }
}
