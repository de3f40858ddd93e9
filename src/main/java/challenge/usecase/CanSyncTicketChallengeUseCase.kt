/*
 * Narrows the general challenge gate to ticket challenges, which require both general challenge
 * eligibility and partner external entity 13.
 */
package challenge.usecase

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

class CanSyncTicketChallengeUseCase(
    private val canSyncChallenges: CanSyncChallengesUseCase,
    private val patientRepository: PatientDataSource,
    private val dispatchers: ServiceProvider,
) {
    suspend fun canSyncTicketChallenge(): Boolean = withContext(dispatchers.primary) {
        // An empty patient result returns false before the general gate runs; that gate fetches
        // the patient a second time.
        val patient = patientRepository.fetchPatient().awaitSingleOrNull() ?: return@withContext false

        when {
            // A patient who fails the general gate is rejected before the partner id is checked.
            !canSyncChallenges.canSyncChallenges() -> false
            // ticket challenges are only available for the partner external entity with id 13
            patient.partnerExternalEntityId == 13 -> true
            else -> false
        }
    }
}
