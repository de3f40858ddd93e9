package challenge.usecase

import app.challenge.manager.ChallengeRepository
import challenge.GoalType
import java.time.LocalDate

class GetWeekIndividualGoalValueUseCase(
    private val repository: ChallengeRepository,
) {

    /**
     * goalType can only be GoalType.Stars, so this returns a star goal value or null.
     */
    suspend fun fetchGoalValue(
        start: LocalDate,
        end: LocalDate,
        goalType: GoalType.Stars
    ): Int? {
        val communityChallenge = repository.getLocalWeekRecurringCommunityChallenge(
            beginDate = start,
            endDate = end
        )

        if(communityChallenge?.individualGoal?.type == goalType){
            return communityChallenge.individualGoal?.value
        }
        return null
    }
}
