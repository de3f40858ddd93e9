package app.appointment.manager

import app.analytics3.DeviceUserProperties
import cancellation.CancellationReason

/**
 * Cancels one of the patient's appointments on the server, with the reason and the device's
 * properties, and stores the answer.
 */
class CancelPatientAppointmentContinuation(
    private val appointmentManager: AppointmentManager2,
    private val patientId: Long,
    private val appointmentId: Long,
    private val reason: CancellationReason?,
    private val deviceInfo: DeviceUserProperties
) {
    suspend fun invoke() {
        appointmentManager.cancelPatientAppointment(appointmentId, patientId, reason, deviceInfo)
    }
}
