/*
 * Runs the Google Fit import use case once and always reports success, so WorkManager never
 * retries this work. Any exception is caught; every exception except a cancellation is logged and
 * recorded first.
 */
package co.torravel.mivemex.physicalactivitylog.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.AppLogger
import physicalactivity.usecase.ImportPhysicalActivitiesFromGoogleFitUseCase
import java.util.concurrent.CancellationException

class ImportPhysicalActivitiesFromGoogleFitWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val importPhysicalActivitiesUseCase: ImportPhysicalActivitiesFromGoogleFitUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            importPhysicalActivitiesUseCase.invoke()
        } catch (exception: Exception) {
            if (exception !is CancellationException) {
                AppLogger.getInstance().run {
                    log("ImportPhysicalActivitiesFromGoogleFitWorker: error")
                    recordException(exception)
                }
            }
        }

        // Also reached after a caught exception, including a cancellation, because the catch block
        // does not return or rethrow.
        return Result.success()
    }
}
