/*
 * Sets one consent type for the current patient, on the context from storage.getPrimary(). It
 * calls the remote manager first, then marks the type as sent to the server locally, then inserts
 * or deletes the local SelsaRo record.
 */
package co.torravel.mivemex.selsaro.domain.usecases

import app.di2.ServiceProvider
import app.patient.consent.SelsaRo
import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import selsaro.LocalSelsaRoManager
import selsaro.RemoteSelsaRoManager

class ToggleSelsaRoUseCase(
    val storage: ServiceProvider,
    val repository: RemoteSelsaRoManager,
    val consentRepository: LocalSelsaRoManager,
    val api: PatientDataSource
) {

    suspend operator fun invoke(consentType: Int, value: Boolean) {
        withContext(storage.getPrimary()) {
            val patientId = api.observePatientChanges().await()
            // Carries the patient id so the local insert or delete targets this patient's record.
            val selsaRo = SelsaRo(
                selsaRoTypeId = consentType,
                patientId = patientId
            )
            val remoteManager = repository
            val localManager = consentRepository

            // false withdraws the consent and true accepts it, with the same three steps in the
            // same order. If the remote call throws, the local steps don't run.
            if (value.not()) {
                remoteManager.removeSelsaRo(consentType)
                localManager.markConsentSentToServer(consentType)
                localManager.deleteSelsaRo(selsaRo)
            } else {
                remoteManager.acceptSelsaRo(consentType)
                localManager.markConsentSentToServer(consentType)
                localManager.insertSelsaRo(selsaRo)
            }
        }
    }

}
