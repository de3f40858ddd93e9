/*
 * Background WorkManager job that syncs challenge daily records once a gate check allows it, then
 * notifies local listeners that totals changed. Network errors ask WorkManager to retry. Any other
 * error ends the job as failed, and it is logged only when isOtherError holds and the error is not
 * a cancellation.
 */
package co.torravel.mivemex.b2b.challenge.domain.worker

import android.app.Activity
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.systemevents.BroadcastHelper.sendLocalBroadcast
import challenge.usecase.CanSyncChallengesUseCase
import challenge.usecase.SyncChallengeDailyRecordsUseCase
import errors.mapping.isNetworkError
import errors.mapping.isOtherError
import java.util.concurrent.CancellationException
import logging.AppLogger

class SynChallengesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val syncChallengeDailyRecordsUseCase: SyncChallengeDailyRecordsUseCase,
    val canSyncChallengesUseCase: CanSyncChallengesUseCase
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A failed gate check returns failure rather than retry, so WorkManager does not rerun
        // this request by itself.
        if (!canSyncChallengesUseCase.canSyncChallenges()) {
            return Result.failure()
        }

        try {
            syncChallengeDailyRecordsUseCase.syncChallenges()
            // The broadcast follows syncChallenges directly, so it is sent only when the sync
            // returns without throwing.
            sendLocalBroadcast(
                applicationContext,
                Activity.RESULT_FIRST_USER,
                "action_total_stars_updated"
            )
            return Result.success()
        } catch (e: Exception) {
            return if (e.isNetworkError()) {
                Result.retry()
            } else {
                // Cancellation of the worker's coroutine also lands in this branch; it skips
                // logging but still returns failure.
                if (e !is CancellationException) {
                    if (e.isOtherError()) {
                        AppLogger.get().error(e)
                    }
                }
                return Result.failure()
            }
        }
    }
}
