/*
 * Holds a PreferencesStore under the name settings and adds no behaviour.
 */
package notifications

import app.preferences.PreferencesStore

class NotificationSettingsHolder(val settings: PreferencesStore)
