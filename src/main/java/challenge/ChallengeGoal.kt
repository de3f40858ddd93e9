package challenge

/**
 * A target for one goal type, met when progress reaches value.
 */
internal data class ChallengeGoal(
    val type: GoalType,
    val value: Int
)
