/*
 * Suspend operations on the patient's appointments. The cancel and confirm continuations call
 * through to cancelPatientAppointment and confirmPatientAppointment.
 */
package app.appointment.manager

import app.analytics3.DeviceUserProperties
import app.di2.ServiceProvider
import appointment.Appointment
import cancellation.CancellationReason

/**
 * The patient's appointments: kept in the local database, cancelled and confirmed on the server.
 */
interface AppointmentManager2 {

    val dispatchers: ServiceProvider

    /**
     * The result is nullable, so callers must handle an absent appointment.
     */
    suspend fun getAppointment(appointmentId: Long): Appointment?

    suspend fun getScheduledAppointments(): List<Appointment>

    suspend fun hasFinishedAppointment(): Boolean

    suspend fun insert(appointment: Appointment)

    /**
     * reason may be null.
     */
    suspend fun cancelPatientAppointment(
        appointmentId: Long,
        patientId: Long,
        reason: CancellationReason?,
        deviceInfo: DeviceUserProperties
    )

    suspend fun confirmPatientAppointment(appointmentId: Long, patientId: Long): Appointment
}
