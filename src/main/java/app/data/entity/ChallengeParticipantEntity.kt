/*
 * Ties one participant to one challenge with progress and position; the id pair is the key, so
 * each pair is stored once.
 */
package app.data.entity

import androidx.room.Entity

@Entity(
	primaryKeys = ["challengeId" ,"participantId"]
)
data class ChallengeParticipantEntity(
	val challengeId: Long,
	val participantId: Long,
	val goalProgress: Int,
	val position: Int
)
