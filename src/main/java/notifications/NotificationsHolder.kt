/*
 * Wraps a PreferencesStore as settings, with no logic beyond holding it.
 */
package notifications

import app.preferences.PreferencesStore

class NotificationsHolder(val settings: PreferencesStore)
