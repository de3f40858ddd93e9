/*
 * Runs CancelHandler for each retry-search event; collectLatest cancels a handler still running
 * when a newer event arrives.
 */
package app.fragment.hilt

import kotlinx.coroutines.flow.collectLatest

internal class CancelCollector(
    private val fragment: PatientsFragment,
) {
    suspend fun collect() {
        CancelFlowWrapper(fragment.viewModel.stateFlow).collectLatest { CancelHandler(fragment).handle() }
    }
}
