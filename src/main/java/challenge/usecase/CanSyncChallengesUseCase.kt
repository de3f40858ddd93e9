/*
 * Gates challenge features on the fetched patient, running the lookup on the primary dispatcher.
 */
package challenge.usecase

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

class CanSyncChallengesUseCase(private val dispatchers: ServiceProvider, private val patientRepository: PatientDataSource) : FeatureGate {
    /**
     * Satisfies FeatureGate by delegating to the same patient check.
     */
    override suspend fun isEnabled(): Boolean = canSyncChallenges()

    suspend fun canSyncChallenges(): Boolean = withContext(dispatchers.primary) {
        // An empty patient result denies access.
        val patient = patientRepository.fetchPatient().awaitSingleOrNull() ?: return@withContext false
        // A null challengesEnabled counts as disabled, and a null invitedByFamilyMember counts as
        // not invited.
        patient.isBusinessAccount() &&
            patient.challengesEnabled == true &&
            patient.invitedByFamilyMember != true
    }
}
