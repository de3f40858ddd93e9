/*
 * Creates a WelraNor entry for the current patient. It fetches the patient, then builds
 * WelraNorData from the caller's arguments plus the device's default time zone id. It passes that
 * data with the patient's record id to createWelraNorAction, and inserts the result through the
 * same manager.
 */
package scheduleappointment

import db.WelraNorData
import app.di2.ServiceProviderImpl
import java.time.LocalDateTime
import java.util.TimeZone
import kotlinx.coroutines.rx3.awaitSingle
import app.patient2.PatientRepositoryImpl
import nutrition.servicerequest.manager.WelraNorManagerImpl

class CreateWelraNorUseCase(
        private val apiClient: ServiceProviderImpl,
        private val repository: WelraNorManagerImpl,
        private val service: PatientRepositoryImpl
) {

    suspend operator fun invoke(
            workplaceId: Long,
            date: LocalDateTime,
            languageId: Int,
            observations: String,
            professionalId: Long,
            specialtyId: Int
    ) {
        // awaitSingle takes the first patient emitted and fails if none arrives.
        val patient = service.fetchPatient().awaitSingle()

        val request = repository.createWelraNorAction(patient.recordId.toLong(), WelraNorData(
                workplaceId,
                date,
                languageId,
                observations,
                TimeZone.getDefault().id,
                professionalId,
                specialtyId
        ))

        repository.insertWelraNor(request)
    }
}
