/*
 * A target value to reach for one goal type.
 */
package challenge

data class ChallengeGoal(
    val type: GoalType,
    val value: Int
)
