/*
 * Implements NotificationSettings by exposing the compat notification manager, context and
 * preferences, and reads the global notifications flag on the secondary dispatcher.
 */
package app.notifications

import android.content.Context
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import app.preferences.PreferencesStore
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.withContext

class NotificationManagerImpl(
    override val notificationManager: NotificationManagerCompat,
    override val context: Context,
    dispatchers: ServiceProviderImpl,
    override val preferences: PreferencesStore
): NotificationSettings {

    override val dispatchers: ServiceProvider = dispatchers

    override suspend fun isGlobalNotificationsEnabled(): Boolean {
        return withContext(dispatchers.secondary) {
            // Defaults to true when SetGlobalNotificationsEnabledInvoke has never stored the flag.
            preferences.getBoolean("notification_preference_notifications_enabled", true)
        }
    }
}
