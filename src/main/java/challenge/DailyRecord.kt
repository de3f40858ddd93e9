package challenge

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * One day of a ticket challenge: the progress of each goal on that date.
 */
data class DailyRecord(
    val date: LocalDate,
    val goalProgresses: List<GoalProgress>,
    val achievedGoal: Boolean,
    val remoteId: Long?,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?
)
