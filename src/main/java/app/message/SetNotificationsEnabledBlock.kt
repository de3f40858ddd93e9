package app.message

class SetNotificationsEnabledBlock(
    private val deps: NotificationDependencies,
    private val enabled: Boolean
) {
    fun invoke() {
        // Each call opens its own editor; nothing is stored until apply() runs.
        val e = deps.preferences.edit()
        e.putBoolean("notification_preference_message_notification_enabled", enabled)
        e.apply()
    }
}
