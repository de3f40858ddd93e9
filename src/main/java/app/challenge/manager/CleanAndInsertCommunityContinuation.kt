/*
 * Flattens recurring community challenges into challenge rows plus two goal rows each, appending
 * to the caller's lists, then deletes the "recurring_community_challenges" type and writes both
 * lists in one transaction. Rows already in the lists are written too.
 */
package app.challenge.manager

import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.data.entity.ChallengeOwnerType
import challenge.RecurringCommunityChallenge
import challenge.mapping.goalToEntity
import challenge.mapping.toRecurringChallengeEntity

suspend fun ChallengeManagerImpl.cleanAndInsert(
        communities: Array<RecurringCommunityChallenge>,
        challenges: MutableList<ChallengeEntity>,
        challengeHistory: MutableList<ChallengeGoalEntity>
) {
    communities.forEach {
        val challengeEntity = it.toRecurringChallengeEntity()
        challenges.add(challengeEntity)
        // Both goal rows take the new entity's id as owner key, one INDIVIDUAL and one COMMUNITY;
        // three communities give three challenge rows and six goal rows.
        challengeHistory.add(it.individualGoal.goalToEntity(challengeEntity.id, ChallengeOwnerType.INDIVIDUAL))
        challengeHistory.add(it.communityGoal.goalToEntity(challengeEntity.id, ChallengeOwnerType.COMMUNITY))
    }
    // The delete runs before the inserts so the cleanup cannot remove rows just added.
    transactionRunner.runInTransaction {
        challengeLocalDao.deleteByType("recurring_community_challenges")
        challengeLocalDao.insertAll(*challenges.toTypedArray())
        challengeHistoryDao.insertAll(*challengeHistory.toTypedArray())
    }
}
