/*
 * Loads one stored community challenge by id and maps it according to its type string, running on
 * the manager's primary dispatcher through getCommunityChallenge.
 */
package app.challenge.manager

import challenge.CommunityChallenge
import challenge.mapping.eventChallengeFromEntity
import challenge.mapping.recurringChallengeFromEntity
import kotlinx.coroutines.withContext

private class GetCommunityChallengeLambda(
    private val manager: ChallengeManagerImpl,
    private val challengeId: Long
){
    suspend operator fun invoke(): CommunityChallenge? {
        // The result is null both when no row exists and when the stored type is neither of the
        // two known strings.
        return manager.challengeLocalDao.findById(challengeId)?.let { aggregate ->
            when (aggregate.challenge.type) {
                "recurring_community_challenges" -> aggregate.recurringChallengeFromEntity()
                "event_community_challenges" -> aggregate.eventChallengeFromEntity()
                else -> null
            }
        }
    }
}

/** The community challenge with this id as the last sync stored it; null when none is stored. */
internal suspend fun getCommunityChallenge(manager: ChallengeManagerImpl, challengeId: Long): CommunityChallenge? =
    withContext(manager.dispatcherProvider.primary) {
        // The lookup and mapping run inside withContext on the primary dispatcher.
        GetCommunityChallengeLambda(manager, challengeId)()
    }
