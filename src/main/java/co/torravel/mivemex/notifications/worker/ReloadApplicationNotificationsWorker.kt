/*
 * Runs the notification reload as WorkManager background work; because the use case is a
 * constructor argument, a custom WorkerFactory must build this worker.
 */
package co.torravel.mivemex.notifications.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import notifications.ReloadApplicationNotificationsCoroutine
import notifications.ReloadApplicationNotificationsUseCase

internal class ReloadApplicationNotificationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val reloadApplicationNotificationsUseCase: ReloadApplicationNotificationsUseCase
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Runs ReloadApplicationNotificationsCoroutine on the use case's IO dispatcher.
     */
    override suspend fun doWork(): Result {
        withContext(reloadApplicationNotificationsUseCase.dispatchers.io()) {
            ReloadApplicationNotificationsCoroutine(reloadApplicationNotificationsUseCase).invoke()
        }
        // Success is reported whenever invoke returns; a thrown exception escapes doWork instead,
        // which WorkManager treats as failure.
        return Result.success()
    }
}
