/*
 * Lists the permissions this code handles. Each one carries the minimum SDK level at which it is
 * actually checked; below that level the permission counts as granted.
 */
package permission

sealed class Permission(val sdkVersion: Int) {
    sealed class NotificationPermission(sdkVersion: Int) : Permission(sdkVersion) {
        data object PostNotifications : NotificationPermission(33)
    }

    sealed class ExactAlarmPermission(sdkVersion: Int) : Permission(sdkVersion) {
        data object ScheduleExactAlarms : ExactAlarmPermission(31)
    }
}
