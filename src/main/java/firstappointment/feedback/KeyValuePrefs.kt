/*
 * Wraps a PreferencesStore so the feedback use case can read stored values, such as the banner
 * click timestamp.
 */
package firstappointment.feedback

import app.preferences.PreferencesStore

class KeyValuePrefs(val store: PreferencesStore)
