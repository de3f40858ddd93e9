/*
 * Loads the locally stored star challenge for the week that contains the given date. It attaches
 * that week's daily records, with each record's goalAchieved flag recomputed against the challenge
 * goals. invoke works out the week bounds and asks the repository for the challenge. Only when a
 * challenge is found does it call useDailyRecords, which fetches records for the same bounds
 * through GetChallengeDailyRecordsInRangeUseCase. The whole call runs on the primary dispatcher.
 */
package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.di2.ServiceProvider
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import challenge.StarChallenge
import java.time.LocalDate
import kotlinx.coroutines.withContext

class GetStarChallengeUseCase(
    val challengeRepository: GetChallengeDailyRecordsInRangeUseCase,
    val repository: ChallengeManagerImpl,
    val dispatcher: ServiceProvider
) {

    suspend operator fun invoke(date: LocalDate): StarChallenge? = withContext(dispatcher.getPrimary()) {
        val beginDate = date.startOfWeek()
        val endDate = date.endOfWeek()
        repository.getWeekLocalStarChallenge(
            begin = beginDate,
            end = endDate
        )?.let { communityChallenge ->
            useDailyRecords(communityChallenge, beginDate, endDate)
        }
    }

    /**
     * Records are fetched using the bounds computed from the date. The challenge's own beginDate
     * and endDate are copied into the result unchanged.
     */
    private suspend fun useDailyRecords(
        communityChallenge: StarChallenge,
        beginDate: LocalDate,
        endDate: LocalDate
    ): StarChallenge =
        challengeRepository(beginDate, endDate).let { records ->
            // Each record is marked achieved when it meets all of the challenge goals
            val dailyRecords = records.map { record ->
                record.copy(
                    goalAchieved = record.isAllGoalsAchieved(communityChallenge.challengeGoals)
                )
            }
            // Every field comes from the loaded challenge except challengeDailyRecords, which
            // holds the recomputed records.
            StarChallenge(
                challengeId = communityChallenge.challengeId,
                beginDate = communityChallenge.beginDate,
                endDate = communityChallenge.endDate,
                challengeGoals = communityChallenge.challengeGoals,
                challengeDailyRecords = dailyRecords,
                createdAt = communityChallenge.createdAt,
                updatedAt = communityChallenge.updatedAt
            )
        }
}
