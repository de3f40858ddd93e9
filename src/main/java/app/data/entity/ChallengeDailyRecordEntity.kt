/*
 * One day's challenge record: its id, whether the goal was met, and timestamps.
 */
package app.data.entity

import java.time.LocalDate
import java.time.LocalDateTime

data class ChallengeDailyRecordEntity(
	val date: LocalDate,
	val id: Long,
	val achievedGoal: Boolean,
	val createdAt: LocalDateTime,
	val updatedAt: LocalDateTime
)
