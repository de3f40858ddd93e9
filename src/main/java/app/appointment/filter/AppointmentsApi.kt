package app.appointment.filter

import appointment.Appointment
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

/** The professional's appointments as the reminders read them. */
interface AppointmentsApi {
    /** The stored appointments that begin at or after [from]. */
    fun getUpcomingAppointments(from: LocalDateTime): Single<List<Appointment>>
}
