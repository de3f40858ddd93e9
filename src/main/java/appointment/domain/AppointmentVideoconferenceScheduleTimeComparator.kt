/*
 * Orders videoconference notification entries by fire time, earliest first, to sort the
 * calculation's output.
 */
package appointment.domain

class AppointmentVideoconferenceScheduleTimeComparator :
    Comparator<AppointmentVideoconferenceNotificationScheduleTime> {
    override fun compare(
        o1: AppointmentVideoconferenceNotificationScheduleTime,
        o2: AppointmentVideoconferenceNotificationScheduleTime
    ): Int {
        return compareValues(o1.scheduleTime, o2.scheduleTime)
    }
}
