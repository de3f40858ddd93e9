/*
 * Background work that subscribes the device to messaging topics through the use case. A network
 * error returns retry, so WorkManager schedules another attempt. Any other exception is logged,
 * and the work is marked failed.
 */
package co.torravel.mivemex.firebase.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.firebase.domain.SubscribeFirebaseTopicsUseCase
import errors.isNetworkError
import kotlinx.coroutines.withContext
import logging.AppLogger

class SubscribeFirebaseTopicsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val subscribeFirebaseTopicsUseCase: SubscribeFirebaseTopicsUseCase
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = try {
        with(subscribeFirebaseTopicsUseCase) {
            // Runs on the use case's IO dispatcher, not the worker's default one.
            withContext(accountManager.io()) { invoke() }
        }
        Result.success()
    } catch (exception: Exception) {
        // For example, a network error on this attempt returns retry rather than failure.
        if (exception.isNetworkError) {
            Result.retry()
        } else {
            AppLogger.getInstance().logError(exception)
            Result.failure()
        }
    }
}
