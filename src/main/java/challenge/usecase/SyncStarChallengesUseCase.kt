package challenge.usecase

import app.challenge.manager.ChallengeRepository
import app.data.entity.ChallengeDailyRecordEntity
import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.data.entity.ChallengeGoalProgressEntity
import app.di2.ServiceProvider
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import app.notification.GetCurrentPatientUseCase
import java.time.LocalDate
import kotlinx.coroutines.withContext

/**
 * Uses the same two-week window as the recurring sync, but loads star challenges remotely and
 * stores them with goals, daily records and progress.
 */
class SyncStarChallengesUseCase(
    private val repository: ChallengeRepository,
    private val userSource: GetCurrentPatientUseCase,
    private val dispatchers: ServiceProvider
) {
    suspend operator fun invoke() {
        withContext(dispatchers.primary) {
            val patient = userSource()
            // A patient without a group throws here, before any request is made.
            val groupId = patient.groupId!!
            val today = LocalDate.now()

            val fromDate = today.startOfWeek().minusWeeks(1L)
            val toDate = today.endOfWeek()

            val challenges = repository.getRemoteStarChallenges(
                groupId = groupId,
                fromDate = fromDate,
                toDate = toDate
            )
            val safeChallenge = challenges.toTypedArray().copyOf()

            // Four new empty lists on each run, passed to the repository with the fetched
            // challenges.
            val challengeEntities = arrayListOf<ChallengeEntity>()
            val goalEntities = arrayListOf<ChallengeGoalEntity>()
            val recordEntities = arrayListOf<ChallengeDailyRecordEntity>()
            val progressEntities = arrayListOf<ChallengeGoalProgressEntity>()

            repository.cleanAndInsertStarChallenges(
                challenges = safeChallenge,
                challengeEntities = challengeEntities,
                goalEntities = goalEntities,
                recordEntities = recordEntities,
                progressEntities = progressEntities
            )
        }
    }
}
