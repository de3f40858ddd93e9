package challenge

/**
 * The progress of one goal type in a ticket challenge's daily record; isSync is false until the
 * server has it.
 */
data class GoalProgress(
    val type: GoalType,
    val isSync: Boolean,
    val value: Int
)
