/*
 * Writes the physical-activity database version to preferences under the key SystemManagerImpl
 * reads, on the primary dispatcher.
 */
package system

import kotlinx.coroutines.withContext

suspend fun SystemManagerImpl.setLocalPhysicalActivityDatabaseVersion(version: Int) {
    withContext(dispatchers.primary) {
        val editor = preferences.edit()
        editor.putInt(
            "preferences.currentPhysicalActivityDatabaseLastVersion",
            version
        )
        editor.apply()
    }
}
