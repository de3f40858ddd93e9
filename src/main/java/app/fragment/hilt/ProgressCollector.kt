/*
 * Runs ProgressDismisser for each refreshPatientsAdapter event that ProgressFlowWrapper takes from
 * the state flow.
 */
package app.fragment.hilt

import kotlinx.coroutines.flow.collectLatest

internal class ProgressCollector(
    private val fragment: PatientsFragment,
) {
    suspend fun collect() {
        ProgressFlowWrapper(fragment.viewModel.stateFlow)
            .collectLatest { ProgressDismisser(fragment).dismiss() }
    }
}
