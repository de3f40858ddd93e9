/*
 * Saves a community challenge's participants locally. When applyLocally is set, the challenge is
 * marked synced first; then participant rows and their community challenge records are inserted,
 * each as one batch.
 */
package app.challenge.manager

import app.data.entity.ChallengeParticipantEntity
import app.data.entity.ParticipantEntity

suspend fun insertParticipants(
    applyLocally: Boolean,
    owner: ChallengeManagerImpl,
    communityChallengeId: Long,
    participantsToInsert: List<ParticipantEntity>,
    communityRecords: List<ChallengeParticipantEntity>,
) {
    if (applyLocally) {
        owner.communityChallengeDao.markChallengeSynced(communityChallengeId)
    }

    owner.recordDao.insertAll(*participantsToInsert.toTypedArray())

    owner.communityChallengeDao.insertAll(*communityRecords.toTypedArray())
}
