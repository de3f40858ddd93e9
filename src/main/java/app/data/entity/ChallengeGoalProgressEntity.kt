/*
 * A goal progress value of one type, recorded against a calendar day.
 */
package app.data.entity

import java.time.LocalDate

data class ChallengeGoalProgressEntity(
	val typeId: Int,
	val value: Int,
	val recordDate: LocalDate
)
