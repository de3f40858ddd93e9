package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.insertTicketChallengeDailyRecords
import app.challenge.manager.syncTickets
import app.di2.ServiceProvider
import app.lambdas.LocalDateUtils
import app.patient2.PatientDataSource
import java.time.LocalDate
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

class SyncTicketChallengeDailyRecordsUseCase(
    private val repository: ChallengeManagerImpl,
    private val featureFlag: CanSyncTicketChallengeUseCase,
    private val dispatchers: ServiceProvider,
    private val coroutineContexts: PatientDataSource
) {
    suspend fun syncTicketChallenges() = invoke()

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
        val patientId = coroutineContexts.fetchRemotePatient().awaitSingleOrNull() ?: return

        val startDate = challenge.beginDate
        val endDate = LocalDate.now()
        val records = repository.getLocalTicketChallengeDailyRecords(startDate = startDate, endDate = endDate)
        // Past records the server lacks or with unsynced goals; only progressed, unsynced goals are sent
        val recordsToSync = records.asSequence().filter { !LocalDateUtils.isFutureDate(it.date) }
            .filter { record ->
                when {
                    /**
                     * Records the server has no id for always pass; the others pass only while
                     * some goal is still unsynced.
                     */
                    record.remoteId == null -> true
                    else -> {
                        record.goalProgresses.any { !it.isSync }
                    }
                }
            }.flatMap { record ->
                record.goalProgresses.asSequence()
                    .filter { !it.isSync && it.value > 0 }
                    .map { record.date to it }
            }
            .groupBy({ it.first }, { it.second })
        // A record with no progressed, unsynced goal adds no key, so this can be empty even when
        // records exist; the remote call is skipped then.
        if (recordsToSync.isEmpty()) return
        val remoteDailyRecords = repository.syncTickets(patientId, recordsToSync)
        insertTicketChallengeDailyRecords(remoteDailyRecords, repository)
    }
}
