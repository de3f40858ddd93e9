/*
 * Keeps long values in SharedPreferences; putLong2 takes the value before the key and commits
 * synchronously, returning success.
 */
package network.analytics

import android.content.SharedPreferences

class SharedPreferencesStore(private val prefs: SharedPreferences) : PreferencesStore {
    override fun putLong2(value: Long, key: String) = prefs.edit().putLong(key, value).commit()
    override fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
}
