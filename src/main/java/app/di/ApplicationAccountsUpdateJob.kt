/*
 * Resets account-bound state: on logout it clears the patient database and runs the logout use
 * case on its IO dispatcher, then always reconfigures error tracking and enqueues analytics user
 * properties.
 */
package app.di

import app.scheduling.SyncScheduler
import co.torravel.mivemex.Application
import kotlinx.coroutines.withContext

internal class ApplicationAccountsUpdateJob(
    private val loggedOut: Boolean,
    private val application: Application
) {
    suspend fun update() {
        if (loggedOut) {
            application.patientLocalDatabase = null
            application.logOutUseCase.let {
                withContext(it.dispatchers.io()) { it() }
            }
        }
        application.configureErrorTracking()
        (application.workerBuilderManager as SyncScheduler).setAnalyticsUserProperties()
            .enqueue()
    }
}
