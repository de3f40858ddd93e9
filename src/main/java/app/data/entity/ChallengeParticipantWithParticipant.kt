/*
 * Loads, for each challenge participant row, the single ParticipantEntity whose id equals its
 * participantId.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class ChallengeParticipantWithParticipant(
	@Embedded val participant: ChallengeParticipantEntity,
	@Relation(
		parentColumn = "participantId",
		entityColumn = "id"
	)
	val challengeParticipant: ParticipantEntity
)
