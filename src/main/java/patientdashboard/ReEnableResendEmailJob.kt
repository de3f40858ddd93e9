/*
 * Calls updateEmailPreferences(null, true) after durationMillis, on a coroutine held in activeJob.
 * Each run first cancels the previous job, and a negative duration only cancels without starting a
 * new one.
 */
package patientdashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

internal class ReEnableResendEmailJob(
    private val durationMillis: Long,
    private val viewModel: PatientDashboardWidgetsViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.activeJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        if (durationMillis < 0) {
            return
        }
        viewModel.activeJob = scope.launch(viewModel.dispatchers.io()) {
            delay(durationMillis)
            ensureActive()
            viewModel.updateEmailPreferences(null, true)
        }
    }
}
