/*
 * Sets uiState's isForceLoading flag to the given value through a compare-and-set retry loop.
 */
package patientdashboard

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class SetForceLoadingJob(
    private val viewModel: PatientDashboardWidgetsViewModel,
    private val forceLoading: Boolean,
) {
    suspend fun run() {
        val uiStateReadOnly = viewModel.uiStateReadOnly
        val uiStateReadOnly1 = uiStateReadOnly.state.value
        // Only a switch from on to off reloads the widgets first and waits one second before the
        // flag is cleared.
        if (uiStateReadOnly1.isForceLoading && !forceLoading) {
            viewModel.reloadWidgets()
            delay(1.seconds)
        }
        val uiState = viewModel.uiState
        while (true) {
            val prev = uiState.value
            var newState = uiState.value
            newState =newState.copy(
                isForceLoading = forceLoading
            )
            if (uiState.compareAndSet(prev, newState)) {
                break
            }
        }
    }
}
