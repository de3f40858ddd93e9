/*
 * Implements ImportCounterProvider for the physical-activity database version. The local value
 * lives in preferences and the remote one comes from the service, and each access switches to the
 * primary dispatcher.
 */
package system

import app.preferences.PreferencesStore
import co.torravel.mivemex.system.data.network.SystemService
import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import kotlinx.coroutines.withContext

class SystemManagerImpl(
    dispatchers: ServiceProviderImpl,
    val service: SystemService,
    val preferences: PreferencesStore
) : ImportCounterProvider {

    /**
     * This member is public and typed as ServiceProvider, and the extension functions read primary
     * from it.
     */
    val dispatchers: ServiceProvider = dispatchers

    override suspend fun getLocalPhysicalActivityDatabaseVersion(): Int = withContext(dispatchers.primary) {
        preferences.getInt("preferences.currentPhysicalActivityDatabaseLastVersion", 0)
    }

    override suspend fun getRemotePhysicalActivityVersion(): Int = getRemotePhysicalActivityDatabaseVersion()

    override suspend fun saveLocalPhysicalActivityVersion(version: Int) = setLocalPhysicalActivityDatabaseVersion(version)
}
