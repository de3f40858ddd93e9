/*
 * Background WorkManager job that syncs ticket challenge daily records, but only after the patient
 * data source reports the patient as synced. That check is an RxJava value awaited inside the
 * coroutine, and false ends the job as failed. Network errors return retry. Other errors return
 * failure and are logged only when isOtherError holds and the error is not a cancellation.
 */
package co.torravel.mivemex.b2b.challenge.domain.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.patient2.PatientDataSource
import challenge.usecase.SyncTicketChallengeDailyRecordsUseCase
import errors.mapping.isNetworkError
import errors.mapping.isOtherError
import kotlinx.coroutines.rx3.await
import java.util.concurrent.CancellationException
import logging.AppLogger

class SyncTicketChallengesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val syncTicketChallengeDailyRecordsUseCase: SyncTicketChallengeDailyRecordsUseCase,
    val patientManager: PatientDataSource
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        if (!patientManager.isPatientSynced().await()) {
            return Result.failure()
        }

        try {
            // No broadcast follows this sync, unlike the challenge records worker.
            syncTicketChallengeDailyRecordsUseCase.syncTicketChallenges()
            return Result.success()
        } catch (e: Exception) {
            return if (e.isNetworkError()) {
                Result.retry()
            } else {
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
