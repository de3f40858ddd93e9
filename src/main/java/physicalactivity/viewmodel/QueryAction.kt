/*
 * Sets whether the search field can be cleared: true only for a non-null, non-empty query, so null
 * or "" gives false and " " gives true.
 */
package physicalactivity.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class QueryAction(private val viewModel: SearchPhysicalActivityViewModel, private val query: String?) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.uiState.update {
                it.copy(canClearInput = query?.isNotEmpty() == true)
            }
        }
    }
}
