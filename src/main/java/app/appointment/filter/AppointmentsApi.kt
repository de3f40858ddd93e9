package app.appointment.filter

import app.appointment.paging.PageResult
import appointment.Appointment
import io.reactivex.rxjava3.core.Single
import java.time.LocalDateTime

/** The professional's appointments as the reminders read them. */
interface AppointmentsApi {
    /** The stored appointments that begin at or after [from]. */
    fun getUpcomingAppointments(from: LocalDateTime): Single<List<Appointment>>

    /**
     * One page (at most [limit]) of the professional's appointments from [from] on, fetched from
     * the server and stored, as UpcomingAppointmentsProvider reads them.
     */
    fun observeAppointmentsPage(from: LocalDateTime, professionalId: Long, limit: Int, forceRemote: Boolean): Single<PageResult>
}
