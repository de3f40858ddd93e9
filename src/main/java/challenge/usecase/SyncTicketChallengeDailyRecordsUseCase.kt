package challenge.usecase

import app.challenge.manager.ChallengeRepository
import app.di2.ServiceProvider
import app.lambdas.isInFuture
import app.patient2.PatientDataSource
import java.time.LocalDate
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class SyncTicketChallengeDailyRecordsUseCase(
    private val repository: ChallengeRepository,
    private val featureFlag: CanSyncTicketChallengeUseCase,
    private val dispatchers: ServiceProvider,
    private val coroutineContexts: PatientDataSource
) {
    suspend operator fun invoke() {
        withContext(dispatchers.primary) {
            // When the flag is off, nothing is read or sent.
            if (!featureFlag.canSyncTicketChallenge()) return@withContext
            syncTicketRecords()
        }
    }

    private suspend fun syncTicketRecords() {
        val today = LocalDate.now()
        // Without a ticket challenge for today, or without a remote patient, there is nothing to
        // sync.
        val challenge = repository.getLocalLastLocalTicketChallengeForDate(today) ?: return
        val patientId = coroutineContexts.fetchRemotePatient().await() ?: return

        val startDate = challenge.startDate
        val endDate = LocalDate.now()
        val records = repository.getLocalTicketChallengeDailyRecords(startDate = startDate, endDate = endDate)
        // Past records that are still open or have unachieved goals; only progressed, unachieved goals are sent
        val recordsToSync = records.asSequence().filter { !it.date.isInFuture }
            .filter { record ->
                when {
                    /**
                     * Open records always pass; closed ones pass only while some goal is still
                     * unachieved.
                     */
                    record.closedAt == null -> true
                    else -> {
                        record.goalProgresses.any { !it.isAchieved }
                    }
                }
            }.flatMap { record ->
                record.goalProgresses.asSequence()
                    .filter { !it.isAchieved && it.value > 0 }
                    .map { record.date to it }
            }
            .groupBy({ it.first }, { it.second })
        // A record with no progressed, unachieved goal adds no key, so this can be empty even when
        // records exist; the remote call is skipped then.
        if (recordsToSync.isEmpty()) return
        val remoteDailyRecords = repository.syncTicketChallengeDailyRecords(patientId, recordsToSync)
        repository.insertTicketChallengeRecords(remoteDailyRecords)
    }
}
