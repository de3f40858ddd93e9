/*
 * Replaces the stored event community challenges with the given groups. Each group becomes one
 * challenge row plus one goal row, owned as COMMUNITY and keyed by the challenge's id. Inside
 * runInTransaction, rows of type "event_community_challenges" are deleted and the new rows are
 * inserted. An empty array therefore only clears that type.
 */
package app.challenge.manager

import app.data.entity.ChallengeEntity
import app.data.entity.ChallengeGoalEntity
import app.data.entity.ChallengeOwnerType
import challenge.EventCommunityChallenge
import challenge.mapping.goalToEntity
import challenge.mapping.toEventChallengeEntity

internal class CleanAndInsertLambda(
    private val groups: Array<EventCommunityChallenge>,
    private val manager: ChallengeManagerImpl
) {
    suspend operator fun invoke() {
        val challenges = mutableListOf<ChallengeEntity>()
        val goals = mutableListOf<ChallengeGoalEntity>()
        groups.forEach { group ->
            val groupEntity = group.toEventChallengeEntity()
            challenges.add(groupEntity)
            // Exactly one goal row is added per group, taken from its communityGoal.
            goals.add(
                group.communityGoal.goalToEntity(
                    groupEntity.id,
                    ChallengeOwnerType.COMMUNITY
                )
            )
        }
        manager.transactionRunner.runInTransaction {
            CleanAndInsertInnerLambda(
                manager,
                challenges ,
                goals
            )()
        }
    }
    class CleanAndInsertInnerLambda(
        private val manager: ChallengeManagerImpl,
        private val challenges: List<ChallengeEntity>,
        private val goals:  List<ChallengeGoalEntity>
    ) {
        suspend operator fun invoke() {
            // The delete matches only this type string, so this call leaves challenges of other
            // types in place.
            manager.challengeLocalDao.deleteByType("event_community_challenges")
            manager.challengeLocalDao.insertAll(*challenges.toTypedArray())
            // Goal rows are written through challengeHistoryDao rather than challengeLocalDao.
            manager.challengeHistoryDao.insertAll(*goals.toTypedArray())
        }
    }
}
