package challenge

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * One day of a ticket challenge: the progress of each goal on that date.
 */
data class DailyRecord(
    val id: Long?,
    val date: LocalDate,
    val goalsProgress: List<GoalProgress>,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?,
    val allCompleted: Boolean
)
