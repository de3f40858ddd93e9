/*
 * Returns an identifier for this device install, kept in preferences. When the stored value is
 * missing or blank, it makes a random UUID, saves it and returns it.
 */
package analytics2

import app.preferences.PreferencesStore
import java.util.UUID

class DeviceUuidProvider(
    private val preferences: PreferencesStore,
) {
    fun getDeviceUuid(): String {
        val preferenceKey = "PREF_KEY_DEVICE_LOCAL_UUID"
        return preferences.getString(preferenceKey)
            ?.takeIf {
                it.isNotBlank()
            } ?: run {
            UUID.randomUUID().toString()
                .also {
                    val editor = preferences.edit()
                    editor.putString(preferenceKey, it)
                    editor.apply()
                }
        }
    }
}
