/*
 * Hands each load state to DefaultMessageHandler in a new viewModelScope coroutine, so emit
 * returns at once and the handling is not cancelled when the lifecycle-bound collector stops.
 */
package app.fragment.hilt

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class LoadStatesHandler(
    private val fragment: PatientsFragment,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        fragment.viewModel.viewModelScope.launch {
            DefaultMessageHandler(fragment.viewModel, value).handleCombinedLoadStatesCollection()
        }
    }
}
