package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import challenge.GoalType2
import java.time.LocalDate

class GetWeekIndividualGoalValueUseCase(
    private val repository: ChallengeManagerImpl,
) {

    /**
     * goalType can only be GoalType2.Stars, so this returns a star goal value or null.
     */
    suspend fun fetchGoalValue(
        start: LocalDate,
        end: LocalDate,
        goalType: GoalType2.Stars
    ): Int? {
        val communityChallenge = repository.getLocalWeekRecurringCommunityChallenge(
            begin = start,
            end = end
        )

        if(communityChallenge?.individualGoal?.type == goalType){
            return communityChallenge.individualGoal?.value
        }
        return null
    }
}
