/*
 * The value reached so far for one goal type.
 */
package challenge

data class ChallengeGoalProgress(
    val type: GoalType,
    val value: Int
)
