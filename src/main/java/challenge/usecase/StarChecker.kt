package challenge.usecase

import app.lambdas.endOfWeek
import app.lambdas.startOfWeek
import challenge.GoalType
import challenge.StarChallenge

/**
 * Whether a star challenge earns the week's star: its days with every goal reached come to the
 * star goal of that week's recurring community challenge.
 */
class StarChecker(
    private val weekGoalValue: GetWeekIndividualGoalValueUseCase
) {
    suspend fun isStarred(challenge: StarChallenge): Boolean {
        val goal = weekGoalValue.fetchGoalValue(
            start = challenge.beginDate.startOfWeek(),
            end = challenge.beginDate.endOfWeek(),
            goalType = GoalType.Stars
        ) ?: return false
        return DailyGoalsReachedByDateCoroutine(challenge)().size >= goal
    }
}
