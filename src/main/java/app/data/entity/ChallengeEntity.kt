/*
 * One challenge: type, begin date and timestamps are required, while end date, name, description,
 * both progress counts and join date may be null.
 */
package app.data.entity

import java.time.LocalDate
import java.time.LocalDateTime

data class ChallengeEntity(
	val id: Long,
	val type: String,
	val beginDate: LocalDate,
	val endDate: LocalDate?,
	val name: String?,
	val description: String?,
	val communityProgress: Int?,
	val individualProgress: Int?,
	val joinedAt: LocalDate?,
	val createdAt: LocalDateTime,
	val updatedAt: LocalDateTime
)
