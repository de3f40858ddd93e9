/*
 * Chains ErrorMapFlowWrapper and ErrorFilterFlowWrapper over the state flow, so ErrorClearer
 * receives only error events newer than the last one handled.
 */
package app.fragment.hilt

import kotlinx.coroutines.flow.collectLatest

internal class ErrorCollector(
    private val fragment: PatientsFragment,
) {
    suspend fun collect() {
        ErrorFilterFlowWrapper(ErrorMapFlowWrapper(fragment.viewModel.stateFlow), fragment)
            .collectLatest { ErrorClearer(fragment, it).clear() }
    }
}
