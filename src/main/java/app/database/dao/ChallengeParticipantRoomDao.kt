/*
 * Adds to the BaseDao operations on ChallengeParticipantEntity a read and a delete, both keyed by
 * challenge id.
 */
package app.database.dao

import app.data.entity.ChallengeParticipantEntity

interface ChallengeParticipantRoomDao :
    BaseDao<ChallengeParticipantEntity> {
    fun getByChallengeId(challengeId: Long): ChallengeParticipantsLiveData

    fun deleteByChallengeId(challengeId: Long)
}
