/*
 * When invoked, writes the given enabled flag under the message notification key in the preference
 * store.
 */
package app.message

class SetNotificationsEnabledBlock(
    private val deps: NotificationDependencies,
    private val enabled: Boolean
) {
    fun invoke() {
        val editor = deps.preferences.edit()
        editor.putBoolean("notification_preference_message_notification_enabled", enabled)
        editor.apply()
    }
}
