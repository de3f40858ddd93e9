/*
 * Builds the patient's consent list on the context from storage.getPrimary(). Each type id from
 * GetAvailableSelsaRoTypesUseCase becomes a SelsaRo whose accepted flag comes from
 * LocalSelsaRoManager for the current patient id.
 */
package co.torravel.mivemex.selsaro.domain.usecases

import app.consent.SelsaRo
import app.patient2.PatientDataSource
import app.di2.ServiceProvider
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import selsaro.LocalSelsaRoManager

class GetPatientConsentsUseCase(
    val storage: ServiceProvider,
    val repository: LocalSelsaRoManager,
    val getAvailableSelsaRoTypesUseCase: GetAvailableSelsaRoTypesUseCase,
    val api: PatientDataSource
) {

    suspend operator fun invoke(): List<SelsaRo> {
        return withContext(storage.getPrimary()) {

            // Suspends until observePatientChanges yields the patient id that every acceptance
            // lookup below uses.
            val patientId = api.observePatientChanges().await()

            // Each type id gets one lookup. An empty id list gives an empty result, and [0] gives
            // a single entry for type 0.
            val result = getAvailableSelsaRoTypesUseCase.invoke().map { consentType ->
                SelsaRo(
                    selsaRoTypeId = consentType,
                    isAccepted = repository.isSelsaRoAccepted(patientId, consentType)
                )
            }

            return@withContext result

        }
    }

}
