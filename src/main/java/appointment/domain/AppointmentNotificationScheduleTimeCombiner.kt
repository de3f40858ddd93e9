/*
 * Turns appointments and notification settings into a list of notification fire times falling
 * within the next day, sorted by time. As an RxJava BiFunction it can combine an appointment
 * stream with a settings stream. apply pairs every appointment that has not begun yet with every
 * setting and derives each fire time from the appointment's begin date. It keeps only times after
 * now and before now plus one day, then sorts the result with the schedule time comparator.
 */
package appointment.domain

import app.database.toLocalDateTime
import appointment.Appointment
import appointment.notification.AppointmentNotificationSetting
import co.torravel.mivemex.enums.UnitOfMeasurement
import io.reactivex.functions.BiFunction
import java.time.LocalDateTime

class AppointmentNotificationScheduleTimeCombiner(
    private val dependencies: CalculateAppointmentNotificationsScheduleTimeDependencies
) :
    BiFunction<List<Appointment>, List<AppointmentNotificationSetting>, List<AppointmentNotificationScheduleTime>> {
    override fun apply(
        appointments: List<Appointment>,
        settings: List<AppointmentNotificationSetting>
    ): List<AppointmentNotificationScheduleTime> {
        fun scheduleTimeForAppointment(
            appointment: Appointment,
            appointmentNotificationSetting: AppointmentNotificationSetting,
            now: LocalDateTime,
            tomorrow: LocalDateTime
        ): AppointmentNotificationScheduleTime? {
            fun scheduleTime(
                appointmentNotificationSetting: AppointmentNotificationSetting,
                now: LocalDateTime,
                tomorrow: LocalDateTime
            ): LocalDateTime? {
                // Subtracts timeValue, in the setting's unit, from the begin date: for an
                // appointment at 15:00, a setting of 2 HOUR gives 13:00 and 1 DAY gives 15:00 the
                // day before. Any other unit yields null, so that setting adds no entry.
                return when (appointmentNotificationSetting.unitOfMeasure) {
                    UnitOfMeasurement.HOUR -> appointment.beginDate.toLocalDateTime()
                        .minusHours(appointmentNotificationSetting.timeValue.toLong())
                    UnitOfMeasurement.DAY -> appointment.beginDate.toLocalDateTime()
                        .minusDays(appointmentNotificationSetting.timeValue.toLong())
                    else -> null
                }
            }
            return scheduleTime(appointmentNotificationSetting, now, tomorrow)?.let {
                AppointmentNotificationScheduleTime(appointment, appointmentNotificationSetting, it)
            }
        }
        fun List<Appointment>.calculateScheduledTimes(appointmentNotificationSettings: List<AppointmentNotificationSetting>): List<AppointmentNotificationScheduleTime> {
            fun AppointmentNotificationScheduleTime.isForNextWorkerWindow(
                now: LocalDateTime,
                nextWorkerWindow: LocalDateTime
            ): Boolean {
                return scheduleTime.isAfter(now) && scheduleTime.isBefore(nextWorkerWindow)
            }
            // Appointments that already began are dropped. Each remaining one reads the clock
            // again, so its window runs from that moment to one day later, with both bounds
            // exclusive.
            return filter { it.beginDate.toLocalDateTime().isAfter(LocalDateTime.now()) }.map { appointment ->
                val now = LocalDateTime.now()
                val nextWorkerWindow = now.plusDays(1L)
                appointmentNotificationSettings.mapNotNull { appointmentNotificationSetting ->scheduleTimeForAppointment(appointment, appointmentNotificationSetting, now, nextWorkerWindow) }.filter { it.isForNextWorkerWindow(now, nextWorkerWindow) }
            }.flatten().sortedWith(AppointmentNotificationScheduleTimeComparator())
        }
        return appointments.calculateScheduledTimes(settings)
    }
}
