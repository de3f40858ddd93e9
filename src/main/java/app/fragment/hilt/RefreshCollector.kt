/*
 * Applies every collected patients state to the view through a new RefreshApplier.
 */
package app.fragment.hilt

import kotlinx.coroutines.flow.collectLatest

internal class RefreshCollector(
    private val fragment: PatientsFragment,
) {
    suspend fun collect() {
        fragment.viewModel.stateFlow.collectLatest { RefreshApplier(fragment, it).applyState() }
    }
}
