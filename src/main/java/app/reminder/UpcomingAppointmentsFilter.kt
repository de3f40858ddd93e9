/*
 * Reduces a list of appointments to reminder schedule entries. It drops deleted or canceled
 * appointments and sets each reminder 10 minutes before the appointment begins. It keeps only
 * reminders that fall strictly after now and before the same time one day later.
 */
package app.reminder

import app.database.toLocalDateTime
import appointment.Appointment
import co.torravel.mivemex.enums.AppointmentStatus
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDateTime

object UpcomingAppointmentsFilter : Function<
        List<Appointment>,
        List<ProfessionalAppointmentReminderNotificationScheduleTime>
        > {
    override fun apply(appointments: List<Appointment>): List<ProfessionalAppointmentReminderNotificationScheduleTime> {
        // Now is read once, so both bounds come from the same instant.
        val now = LocalDateTime.now()
        val end = now.plusDays(1)

        return appointments
            .filterNot { appointment ->
                appointment.status == AppointmentStatus.DELETED || appointment.isCanceled
            }
            .map { appointment ->
                // The reminder is scheduled 10 minutes before the appointment begins
                ProfessionalAppointmentReminderNotificationScheduleTime(
                    appointment,
                    appointment.beginDate
                        .toLocalDateTime()
                        .minusMinutes(10)
                )
            }
            .filter { (_, scheduleTime) ->
                scheduleTime.isAfter(now) && scheduleTime.isBefore(end)
            }
    }
}
