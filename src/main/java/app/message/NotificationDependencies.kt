/*
 * Bundles the preference store SetNotificationsEnabledBlock writes to with a service provider.
 */
package app.message

import app.di2.ServiceProvider
import app.preferences.PreferencesStore

class NotificationDependencies(
    val sessionStore: ServiceProvider,
    val preferences: PreferencesStore
)
