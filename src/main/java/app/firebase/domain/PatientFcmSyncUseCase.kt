/*
 * Loads the stored patient, sets canReviewProfessional to true and waits until the patient has
 * been saved back.
 */
package app.firebase.domain

import app.di2.ServiceProviderImpl
import app.patient2.PatientRepositoryImpl
import app.scheduling.SyncSchedulerImpl
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull

class PatientFcmSyncUseCase(
    val recipientRepository: HasValidFcmRecipientUseCase,
    private val patientRepository: ServiceProviderImpl,
    private val dataSource: PatientRepositoryImpl,
    val workScheduler: SyncSchedulerImpl,
) {

    suspend fun syncPatientFcm() {
        // When no patient is stored, nothing is saved and the method returns. A failed fetch or
        // save is thrown from await.
        val patient = dataSource.fetchPatient().awaitSingleOrNull() ?: return
        patient.apply { canReviewProfessional = true }.also { dataSource.savePatient(it).await() }
    }
}
