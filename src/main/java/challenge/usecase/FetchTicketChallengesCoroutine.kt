/*
 * When ticket challenge sync is allowed, replaces the locally stored ticket challenges with the
 * remote ones; otherwise does nothing.
 */
package challenge.usecase

import kotlinx.coroutines.rx3.awaitSingleOrNull

class FetchTicketChallengesCoroutine(private val useCase: FetchTicketChallengesUseCase) {
    /**
     * Every branch yields Unit, including the case where the remote patient is missing.
     */
    suspend operator fun invoke() = when {
        !useCase.canSyncTicketChallenge.canSyncTicketChallenge() -> Unit
        else -> useCase.patientRepository.fetchRemotePatient().awaitSingleOrNull()?.let { patientId ->
            val remoteTicketChallenges = useCase.challengeRepository.getRemoteTicketChallenges(patientId)
            // The remote list is spread into varargs for the repository's clean-and-insert call.
            useCase.challengeRepository.cleanAndInsertAfterMerge(*remoteTicketChallenges.toTypedArray())
        } ?: Unit
    }
}
