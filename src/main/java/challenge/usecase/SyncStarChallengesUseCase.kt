/*
 * Pulls star challenges for the patient's group from the repository over a two-week window and
 * copies them into an array. It passes that array to cleanAndInsert with four freshly made empty
 * lists for challenges, goals, daily records and goal progress. The work runs under withContext on
 * dispatchers.primary, and the call ends only when cleanAndInsert returns.
 */
package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.challenge.manager.cleanAndInsert
import app.data.entity.ChallengeDailyRecordEntity
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.data.entity.ChallengeGoalProgressEntity
import app.di2.ServiceProvider
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import app.notification.GetMivemexCarePatientUseCase
import java.time.LocalDate
import kotlinx.coroutines.withContext

class SyncStarChallengesUseCase internal constructor(
    private val repository: ChallengeManagerImpl,
    private val userSource: GetMivemexCarePatientUseCase,
    private val dispatchers: ServiceProvider
) {
    suspend operator fun invoke() {
        withContext(dispatchers.primary) {
            val patient = userSource()
            // recordId!! throws if the patient lacks an id, and nothing is fetched then.
            val groupId = patient.recordId!!
            val today = LocalDate.now()

            // The window starts one week before the start of the current week and ends at
            // endOfWeek of today.
            val fromDate = today.startOfWeek().minusWeeks(1L)
            val toDate = today.endOfWeek()

            val challenges = repository.getRemoteStarChallenges(
                published = groupId,
                from = fromDate,
                to = toDate
            )
            val safeChallenge = challenges.toTypedArray().copyOf()

            // The lists are created anew on each call, so nothing carries over between runs.
            val challengeEntities = arrayListOf<ChallengeEntity>()
            val goalEntities = arrayListOf<ChallengeGoalEntity>()
            val recordEntities = arrayListOf<ChallengeDailyRecordEntity>()
            val progressEntities = arrayListOf<ChallengeGoalProgressEntity>()

            repository.cleanAndInsert(
                starChallenges = safeChallenge,
                challenges = challengeEntities,
                challengeHistory = goalEntities,
                dailyRecords = recordEntities,
                dailyRecordGoals = progressEntities
            )
        }
    }
}
