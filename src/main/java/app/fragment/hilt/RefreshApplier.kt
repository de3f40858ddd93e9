/*
 * Copies one state onto the view by setting the swipe-refresh indicator and the adapter footer.
 */
package app.fragment.hilt

import patient.ui.PatientsUiState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshApplier(
    private val fragment: PatientsFragment,
    private val uiState: PatientsUiState,
) {
    fun applyState() {
        // This needs the binding to exist and its content to be a SwipeRefreshLayout, because the
        // !! or the cast throws otherwise.
        val binding = fragment.binding!!
        (binding.content as SwipeRefreshLayout).isRefreshing = uiState.isRefreshing
        patientAdapter.showFooter = uiState.canSearchMore
    }

    private val patientAdapter = fragment.patientAdapter
}
