package challenge.usecase

import app.challenge.manager.ChallengeManagerImpl
import app.patient2.PatientDataSource

/**
 * Fetches the patient's ticket challenges from the server and stores them, keeping stored
 * progress that is ahead of the server's.
 */
class FetchTicketChallengesUseCase(
    val canSyncTicketChallenge: CanSyncTicketChallengeUseCase,
    val patientRepository: PatientDataSource,
    val challengeRepository: ChallengeManagerImpl
) {
    suspend fun fetchTicketChallenges() = FetchTicketChallengesCoroutine(this)()
}
