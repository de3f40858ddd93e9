/*
 * Orders notification schedule entries by fire time, earliest first; equal times compare as zero.
 */
package appointment.domain

class AppointmentNotificationScheduleTimeComparator :
    Comparator<AppointmentNotificationScheduleTime> {
    override fun compare(
        o1: AppointmentNotificationScheduleTime,
        o2: AppointmentNotificationScheduleTime
    ): Int {
        return compareValues(o1.scheduleTime, o2.scheduleTime)
    }
}
