package system

import app.preferences.PreferencesStore
import co.torravel.mivemex.system.data.network.SystemService
import dispatchers.DefaultDispatchers
import dispatchers.Dispatchers
import kotlinx.coroutines.withContext

class SystemManagerImpl(
    dispatchers: DefaultDispatchers,
    val service: SystemService,
    val preferences: PreferencesStore
) : ImportCounterProvider {

    val dispatchers: Dispatchers = dispatchers

    /**
     * Returns 0 until a version is saved. The key must match the one written by
     * setLocalPhysicalActivityDatabaseVersion.
     */
    suspend fun getLocalPhysicalActivityDatabaseVersion(): Int = withContext(dispatchers.primary) {
        preferences.getInt("preferences.currentPhysicalActivityDatabaseLastVersion", 0)
    }
}
