/*
 * Joins a community challenge remotely, suspending until the Rx service call completes.
 */
package app.challenge.manager

import kotlinx.coroutines.rx3.await

suspend fun joinCommunityChallenge(
    owner: ChallengeManagerImpl,
    challengeId: Long,
    recordId: Long,
) {
    owner.challengesService.joinCommunityChallenge(challengeId, recordId).await()
}
