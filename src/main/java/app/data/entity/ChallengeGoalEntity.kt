/*
 * One goal's type, target type and target value for the challenge that challengeId names.
 */
package app.data.entity

data class ChallengeGoalEntity(
	val typeId: Int,
	val targetValue: Int,
	val challengeId: Long,
	val targetTypeId: Int
)
