package co.torravel.mivemex.selsaro.domain.usecases

import consent.PatientConsent
import app.di2.ServiceProvider
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import patient.PatientRepository
import selsaro.LocalSelsaRoManager

class GetPatientConsentsUseCase(
    val storage: ServiceProvider,
    val repository: LocalSelsaRoManager,
    val getAvailableSelsaRoTypesUseCase: GetAvailableSelsaRoTypesUseCase,
    val api: PatientRepository
) {

    suspend fun invoke(): List<PatientConsent> {
        return withContext(storage.getPrimary()) {

            val patientId = api.observePatientChanges().await()

            // One entry per available consent type, in the same order, with the accepted flag read
            // locally for the current patient; no types gives an empty list.
            val result = getAvailableSelsaRoTypesUseCase.invoke().map { consentType ->
                PatientConsent(
                    id = consentType,
                    value = repository.isSelsaRoAccepted(patientId, consentType)
                )
            }

            return@withContext result

        }
    }

}
