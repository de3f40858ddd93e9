package appointment.domain

import app.appointment.manager.AppointmentManager
import app.appointment.manager.syncAppointments
import app.patient2.PatientDataSource
import kotlinx.coroutines.rx3.await

/**
 * Fetches the current patient's appointments from the server into the local database.
 */
class SyncAppointmentsUseCase(
    private val patientDataSource: PatientDataSource,
    private val appointmentManager: AppointmentManager
) {
    suspend operator fun invoke() {
        val patientId = patientDataSource.observePatientChanges().await()
        appointmentManager.syncAppointments(patientId)
    }
}
