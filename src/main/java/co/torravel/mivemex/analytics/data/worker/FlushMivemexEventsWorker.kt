/*
 * Runs the analytics tracker's flush inside a WorkManager coroutine worker and turns the outcome
 * into a WorkManager result. buildRequest builds the one-time request that schedules this worker
 * after a delay and only while a network connection is available.
 */
package co.torravel.mivemex.analytics.data.worker

import analytics.events2.AnalyticsTracker
import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class FlushMivemexEventsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val mivemexAnalytics: AnalyticsTracker
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            mivemexAnalytics.flush()
            Result.success()
        } catch (exception: Exception) {
            // Cancellation ends the work as failed, so it is not run again. Any other error
            // returns retry, so WorkManager schedules another run under its backoff policy.
            if (exception is CancellationException) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object {
        /**
         * Example: buildRequest(30) gives a request that waits 30 seconds and then runs once a
         * connected network is available.
         */
        fun buildRequest(delayInSeconds: Int) = OneTimeWorkRequestBuilder<FlushMivemexEventsWorker>()
            .setInitialDelay(delayInSeconds.toLong(), TimeUnit.SECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("AccountWorker")
            .build()
    }
}
