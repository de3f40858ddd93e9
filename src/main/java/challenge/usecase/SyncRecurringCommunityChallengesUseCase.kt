/*
 * Fetches recurring community challenges for the patient's group over a window covering last week
 * and this week. It then hands them to cleanAndInsert with two new empty entity lists. All of it
 * runs inside withContext on dispatchers.primary, so callers suspend until the insert returns.
 */
package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.cleanAndInsert
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.di2.ServiceProvider
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import app.notification.GetMivemexCarePatientUseCase
import java.time.LocalDate
import kotlinx.coroutines.withContext

class SyncRecurringCommunityChallengesUseCase internal constructor(
    private val repository: ChallengeManagerImpl,
    private val userSource: GetMivemexCarePatientUseCase,
    private val dispatchers: ServiceProvider
) {
    suspend operator fun invoke() {
        withContext(dispatchers.primary) {
            val patient = userSource()
            // Fails with a NullPointerException when recordId is null, before any load.
            val groupId = patient.recordId!!
            val today = LocalDate.now()

            // The start of today's week moves back one week, so the range spans two weeks ending
            // at endOfWeek.
            val fromDate = today.startOfWeek().minusWeeks(1L)
            val toDate = today.endOfWeek()
            val challenges = repository.loadRecurringChallenges(
                groupId = groupId,
                fromDate = fromDate,
                toDate = toDate
            )

            val safeChallenge = challenges.toTypedArray().copyOf()
            val challengeEntities = ArrayList<ChallengeEntity>()
            val goalEntities = ArrayList<ChallengeGoalEntity>()
            repository.cleanAndInsert(
                communities = safeChallenge,
                challenges = challengeEntities,
                challengeHistory = goalEntities
            )
        }
    }
}
