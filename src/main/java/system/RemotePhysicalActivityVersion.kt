/*
 * Blocks on the service's database versions on the primary dispatcher and returns the
 * physical-activity one.
 */
package system

import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext

suspend fun SystemManagerImpl.getRemotePhysicalActivityDatabaseVersion(): Int = withContext(dispatchers.primary) {
    val databaseVersions = service.getDatabaseVersions()
    databaseVersions.blockingGet().physicalActivity
}
