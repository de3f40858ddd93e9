/*
 * Background work that first sends the refreshed messaging token, which is read from the input
 * data, and then resubscribes to topics. Each step runs on the context returned by its use case's
 * io(). Both steps share one try, so an error in either step ends the run. A network error returns
 * retry, which runs both steps again, and any other error is logged and fails the work.
 */
package co.torravel.mivemex.firebase.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.firebase.domain.SubscribeFirebaseTopicsUseCase
import app.firebase.domain.SyncFirebaseMessagingTokenUseCase
import errors.isNetworkError
import kotlinx.coroutines.withContext
import logging.AppLogger

class SyncFirebaseMessagingTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val syncFirebaseMessagingTokenUseCase: SyncFirebaseMessagingTokenUseCase,
    val subscribeFirebaseTopicsUseCase: SubscribeFirebaseTopicsUseCase
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result = try {
        with(syncFirebaseMessagingTokenUseCase) {
            // Null when the input lacks the "param_token" key; the value is passed on as it is.
            val token = inputData.getString("param_token")
            withContext(accountRepository.io()) { invoke(token = token) }
        }
        // Reached only when the token call returned without throwing.
        with(subscribeFirebaseTopicsUseCase) {
            withContext(accountManager.io()) { invoke() }
        }
        Result.success()
    } catch (exception: Exception) {
        if (exception.isNetworkError) {
            Result.retry()
        } else {
            AppLogger.getInstance().logError(exception)
            Result.failure()
        }
    }
}
