/*
 * A challenge together with all goals whose challengeId equals its id.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ChallengeWithGoals(
	@Embedded val challenge: ChallengeEntity,
	@Relation(
		parentColumn = "id",
		entityColumn = "challengeId"
	)
	val goals: List<ChallengeGoalEntity>
)
