package app.appointment.manager

import appointment.Appointment

/**
 * Confirms one of the patient's appointments on the server and stores the answer.
 */
class ConfirmPatientAppointmentContinuation(
    private val appointmentManager: AppointmentManager2,
    private val patientId: Long,
    private val appointmentId: Long
) {
    suspend fun invoke(): Appointment = appointmentManager.confirmPatientAppointment(appointmentId, patientId)
}
