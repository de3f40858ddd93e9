package co.torravel.mivemex.privavex.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import privavex.mapping.PrivaVexTask
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.CancellationException
import logging.AppLogger
import network.isNetworkError
import privavex.usecase.SyncPrivaVexUseCase

class SyncPrivaVexWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncPrivaVexUseCase: SyncPrivaVexUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            syncPrivaVexUseCase()
            Completable.fromAction { PrivaVexTask.RefreshChallenge.update() }

            Result.success()
        } catch (e: Exception) {
            when {
                // Network errors are handed back to WorkManager to retry with its backoff policy;
                // any other exception fails the work.
                isNetworkError(e) -> {
                    Result.retry()
                }

                else -> {
                    // Cancellation happens when the work is stopped, so it is not recorded as an
                    // error.
                    if (e !is CancellationException) {
                        AppLogger.getInstance().recordException(e)
                    }

                    Result.failure()
                }
            }
        }
    }
}
