/*
 * Stores the global notifications flag that NotificationManagerImpl reads back, treating an unset
 * flag as true.
 */
package app.notifications

class SetGlobalNotificationsEnabledInvoke(
    private val manager: NotificationSettings,
    private val enabled: Boolean
) {

    operator fun invoke() {
        val editor = manager.preferences.edit()
        editor.putBoolean("notification_preference_notifications_enabled", enabled)
        editor.apply()
    }
}
