package app.notifications

import android.content.Context
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import app.system.NotificationCanceller
import kotlinx.coroutines.withContext

class NotificationManagerImpl(
    val notificationManager: NotificationCanceller,
    val context: Context,
    dispatchers: ServiceProviderImpl,
    val preferences: PreferencesStore
): NotificationSettings {

    val dispatchers: ServiceProvider = dispatchers

    /**
     * The preference is read on the io dispatcher. Notifications count as enabled until the key is
     * first written.
     */
    override suspend fun isGlobalNotificationsEnabled(): Boolean {
        return withContext(dispatchers.io()) {
            preferences.getBoolean("notification_preference_notifications_enabled", true)
        }
    }
}
