/*
 * Syncs PrivaVex data, then runs a PrivaVexTask wrapped in a Completable. Network errors return
 * retry, so WorkManager runs the work again. Any other error is logged, unless it is a
 * cancellation, and fails the work.
 */
package co.torravel.mivemex.privavex.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import privavex.mapping.PrivaVexTask
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.CancellationException
import logging.AppLogger
import errors.mapping.isNetworkError
import kotlinx.coroutines.rx3.await
import privavex.usecase.SyncPrivaVexUseCase

class SyncPrivaVexWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncPrivaVexUseCase: SyncPrivaVexUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // If the sync throws, the task below is never run.
            syncPrivaVexUseCase()
            // Tells the open diary screens that the meals changed.
            Completable.fromCallable(PrivaVexTask(this, 1)).await()

            Result.success()
        } catch (e: Exception) {
            when {
                // The network check comes first, so network errors are never logged.
                e.isNetworkError() -> {
                    Result.retry()
                }

                else -> {
                    if (e !is CancellationException) {
                        AppLogger.getInstance().recordException(e)
                    }

                    Result.failure()
                }
            }
        }
    }
}
