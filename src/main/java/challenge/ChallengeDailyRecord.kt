/*
 * Holds one day's progress per goal type, plus sync and server metadata. It checks that progress
 * against a list of goals by looking up each goal's type among the day's progress entries.
 */
package challenge

import java.time.LocalDate
import java.time.LocalDateTime

data class ChallengeDailyRecord(
    val date: LocalDate,
    val goalProgresses: List<ChallengeGoalProgress>,
    val goalAchieved: Boolean = false,
    val remoteId: Long? = null,
    val createdAt: LocalDateTime? = null,
    val updatedAt: LocalDateTime? = null,
    val isSynced: Boolean = false
) {
    /**
     * True when at least one goal is met. An empty goal list gives false.
     */
    fun isAnyGoalAchieved(goals: List<ChallengeGoal>): Boolean =
        goals.any { goal ->
            val progressValue = findGoalValue(goal.type)
            // The value reached counts as met, so progress 10000 against goal value 10000 passes.
            progressValue != null && progressValue >= goal.value
        }

    /**
     * Every goal of the challenge has reached its value on this day.
     */
    fun isAllGoalsAchieved(goals: List<ChallengeGoal>): Boolean =
        goals.all { goal ->
            val progressValue = findGoalValue(goal.type)
            // A goal with no progress entry of its type counts as not reached. An empty goal list
            // gives true.
            progressValue != null && progressValue >= goal.value
        }

    /**
     * Value of the first progress entry with this type, or null when the day has none.
     */
    fun findGoalValue(goalType: GoalType): Int? =
        goalProgresses.find { it.type == goalType }?.value
}
