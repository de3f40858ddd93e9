/*
 * Runs the physical activity log sync use case and turns its outcome into a WorkManager result. A
 * normal completion gives success, and network errors give retry. A missing patient and every
 * other exception give failure; only the other exceptions are recorded, and cancellations are not.
 */
package co.torravel.mivemex.physicalactivitylog.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.torravel.mivemex.exceptions.PatientNotFoundException
import errors.mapping.ErrorPredicates
import logging.AppLogger
import physicalactivity.usecase.SyncPhysicalActivityLogsUseCase
import java.util.concurrent.CancellationException

class SyncPhysicalActivityLogsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncPhysicalActivityLogsUseCase: SyncPhysicalActivityLogsUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            syncPhysicalActivityLogsUseCase.invoke()
            Result.success()
        } catch (exception: Exception) {
            when {
                // A missing patient counts as a permanent failure and is not recorded.
                exception is PatientNotFoundException -> Result.failure()
                // ErrorPredicates decides what counts as a network error; Result.retry lets
                // WorkManager run the work again later under its backoff policy.
                ErrorPredicates.isNetworkError(exception) -> Result.retry()
                else -> {
                    // A cancellation still returns failure, but it is not recorded.
                    if (exception !is CancellationException) {
                        AppLogger.getInstance().recordException(exception)
                    }
                    Result.failure()
                }
            }
        }
    }
}
