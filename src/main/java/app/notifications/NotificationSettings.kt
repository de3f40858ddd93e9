package app.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.di2.ServiceProvider
import app.preferences.PreferencesStore

/**
 * The app's notification preferences and what deciding on a notification needs: the system
 * notification manager, the context for permission checks and the preference store.
 */
interface NotificationSettings {
    val notificationManager: NotificationManagerCompat
    val context: Context
    val dispatchers: ServiceProvider
    val preferences: PreferencesStore

    suspend fun isGlobalNotificationsEnabled(): Boolean
}
