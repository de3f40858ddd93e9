/*
 * Holds a PreferencesStore, exposed as store, in a separate wrapper type with no behaviour of its
 * own.
 */
package firstappointment.feedback

import app.preferences.PreferencesStore

class ReminderPrefs(val store: PreferencesStore)
