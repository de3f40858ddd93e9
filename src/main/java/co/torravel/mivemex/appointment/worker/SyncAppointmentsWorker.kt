/*
 * Syncs appointments as a coroutine WorkManager job and turns the outcome into a work result. It
 * returns success when the use case returns, retry on a network error and failure for any other
 * error.
 */
package co.torravel.mivemex.appointment.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.torravel.mivemex.exceptions.PatientNotFoundException
import appointment.domain.SyncAppointmentsUseCase
import errors.isNetworkError
import java.util.concurrent.CancellationException
import logging.AppLogger

class SyncAppointmentsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncAppointmentsUseCase: SyncAppointmentsUseCase
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            syncAppointmentsUseCase()
            Result.Success()
        } catch (error: Exception) {
            // Cancellation is rethrown so that the job stops rather than being reported as a
            // failure. Coroutine cancellation on the JVM uses this exception type.
            if (error is CancellationException) {
                throw error
            }
            when {
                error.isNetworkError -> Result.Retry()
                // A missing patient ends as a failure without logging, while any other error is
                // logged before it fails.
                error is PatientNotFoundException -> Result.Failure()
                else -> {
                    AppLogger.instance.logError(error)
                    Result.Failure()
                }
            }
        }
    }
}
