/*
 * Star challenge that holds its goals and daily records. Completion on a date is judged by
 * matching a record's date and testing that record against all of challengeGoals.
 */
package challenge

import java.time.LocalDate
import java.time.LocalDateTime

data class StarChallenge(
    val challengeId: Long,
    val beginDate: LocalDate,
    val endDate: LocalDate?,
    val challengeGoals: List<ChallengeGoal>,
    val challengeDailyRecords: List<ChallengeDailyRecord>,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
) {
    /**
     * Target value of the first goal with this type, or null if there is none.
     */
    fun findGoalValue(goalType: GoalType): Int? =
        challengeGoals.find { it.type == goalType }?.value

    /** The record of date reaches every goal of the challenge. */
    fun isCompletedOn(date: LocalDate): Boolean =
        challengeDailyRecords.any { it.date == date && it.isAllGoalsAchieved(challengeGoals) }
}
