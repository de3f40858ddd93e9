/*
 * Builds a report for the previous week's star challenge. It loads that week's challenge and daily
 * records through GetStarChallengeUseCase, reads the star goal from the week's recurring community
 * challenge in the repository, and adds up steps and active minutes over the daily records. The
 * result is null when no star challenge exists or when no goal of type Stars is found. All of this
 * runs on the ServiceProvider's primary dispatcher.
 */
package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.di2.ServiceProvider
import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import challenge.ChallengeWeekReport
import challenge.GoalType
import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.withContext

class GetLastWeekStarChallengeReportUseCase(
    private val repository: ChallengeManagerImpl,
    private val challengeUseCase: GetStarChallengeUseCase,
    val dispatcher: ServiceProvider
) {

    suspend operator fun invoke(): ChallengeWeekReport? = withContext(dispatcher.getPrimary()) {
        // Any date inside last week is enough, because startOfWeek and endOfWeek derive the week
        // bounds from it.
        val lastWeekDate = LocalDate.now().minusWeeks(1)
        val weekStart = lastWeekDate.startOfWeek()
        val weekEnd = lastWeekDate.endOfWeek()

        // If there is no star challenge, let is skipped and the call returns null. If the star
        // goal is missing, the block also returns null through return@withContext.
        challengeUseCase(lastWeekDate)?.let { starChallenge ->

            val best = fetchStarCount(
                start = weekStart,
                end = weekEnd
            ) ?: return@withContext null

            var steps = 0
            var activeMinutes = 0
            // A set keeps each weekday once, even if two records fall on the same day.
            val dates = mutableSetOf<DayOfWeek>()
            starChallenge.challengeDailyRecords.forEach {
                // A missing goal value adds 0. For example, records with 4000, null and 6000 steps
                // give 10000.
                steps += it.findGoalValue(GoalType.Steps) ?: 0
                activeMinutes += it.findGoalValue(GoalType.ActiveMinutes) ?: 0
                // Achievement is checked again against challengeGoals here; the goalAchieved flag
                // on the record is not read.
                if(it.isAllGoalsAchieved(starChallenge.challengeGoals))
                    dates += it.date.dayOfWeek
            }
            ChallengeWeekReport(
                start = weekStart,
                end = weekEnd,
                goalStars = best,
                totalSteps = steps,
                totalActiveMinutes = activeMinutes,
                daysOfWeekWithStars = dates
            )
        }
    }

    // Goal value of the week's recurring community challenge, only when its individual goal counts stars
    suspend fun fetchStarCount(
        start: LocalDate,
        end: LocalDate
    ): Int? {
        val communityChallenge = repository.getLocalWeekRecurringCommunityChallenge(
            beginDate = start,
            endDate = end
        )

        // Safe calls turn a missing challenge or goal into null, which never equals Stars, so null
        // is returned.
        if(communityChallenge?.individualGoal?.type == GoalType.Stars){
            return communityChallenge.individualGoal?.value
        }
        return null
    }

}
