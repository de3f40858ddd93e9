/*
 * Finds the support email for the current patient. When a stored patient has a partner external
 * entity id, that entity is synced and its result is returned; otherwise a fixed help address is
 * returned.
 */
package patient.sync

import app.di2.ServiceProviderImpl
import app.patient2.PatientRepositoryImpl
import externalentity.sync.RemoteFetcher
import javax.inject.Inject
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.withContext

class GetPatientSupportEmailUseCase @Inject constructor(
    private val patientRepository: PatientRepositoryImpl,
    private val dispatchers: ServiceProviderImpl,
    private val professionalRepository: RemoteFetcher,
){
    suspend operator fun invoke(): String = withContext(dispatchers.primary) {
        val patient = patientRepository.fetchPatient().awaitSingleOrNull()
        val professionalId = patient?.partnerExternalEntityId
        professionalId?.let{
            // The labelled return skips the fallback address. The sync runs on the fetcher's own
            // primary dispatcher, nested inside this use case's dispatcher.
            return@withContext withContext(professionalRepository.dispatcher.primary){
                professionalRepository.syncExternalEntity(professionalId)
            }
        }
        "help@dietapp.example"
    }
}
