package challenge

/**
 * Matched to its goal by type, not by list position.
 */
internal data class ChallengeGoalProgress(
    val type: GoalType,
    val value: Int
)
