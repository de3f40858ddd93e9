/*
 * Marks the stored patient's email as confirmed and saves the patient, all on the primary
 * dispatcher.
 */
package patient.sync

import app.di2.ServiceProviderImpl
import app.patient2.PatientRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

class ConfirmPatientEmailUseCase @Inject constructor(
    private val dispatchers: ServiceProviderImpl,
    private val patientRepository: PatientRepositoryImpl
) {
    suspend fun confirmEmail() {
        withContext(dispatchers.primary) {
            // When no patient is stored, the Maybe completes empty and awaitSingleOrNull gives
            // null, so nothing is changed or saved.
            patientRepository.fetchPatient().awaitSingleOrNull()?.let { patient ->
                patient.emailConfirmed = true
                patientRepository.savePatient(patient).await()
            }
        }
    }
}
