/*
 * Loads the patient's events for the last few days and passes them to cleanAndInsertEvents, all
 * inside withContext on dispatchers.primary.
 */
package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.di2.ServiceProvider
import app.notification.GetMivemexCarePatientUseCase
import java.time.LocalDate
import kotlinx.coroutines.withContext

class SyncEventCommunityChallengesUseCase internal constructor(
    private val repository: ChallengeManagerImpl,
    private val userSource: GetMivemexCarePatientUseCase,
    private val dispatchers: ServiceProvider
) {
    suspend operator fun invoke() {
        withContext(dispatchers.primary) {
            val patient = userSource()
            // The !! throws when the patient has no recordId, so nothing is loaded or written
            // then.
            val groupId = patient.recordId!!
            val today = LocalDate.now()

            val events = repository
                .loadEvents(
                    groupId = groupId,
                    fromDate = today.minusDays(5L),
                    toDate = today
                )
            val safeEvents = events.toTypedArray().copyOf()
            repository.cleanAndInsertEvents(*safeEvents)
        }
    }
}
