/*
 * Updates the stored physical activity catalogue on the primary dispatcher, first from bundled
 * assets and then from the remote source. Each step compares a version with the stored one,
 * inserts rows and then saves the new version, so the remote step compares against any version the
 * asset step just saved.
 */
package physicalactivity.usecase

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import logging.AppLogger
import errors.mapping.ErrorPredicates
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import physicalactivity.manager.ActivityLogRepository
import physicalactivity.manager.PhysicalActivityManagerImpl
import system.ImportCounterProvider
import system.SystemManagerImpl

class SyncPhysicalActivitiesUseCase(
    dispatcher: ServiceProviderImpl,
    repository: PhysicalActivityManagerImpl,
    remoteSource: SystemManagerImpl,
) {
    private val dispatcher: ServiceProvider = dispatcher
    private val repository: ActivityLogRepository = repository
    private val remoteSource: ImportCounterProvider = remoteSource

    suspend operator fun invoke() = withContext(dispatcher.primary) {
        syncFromAssets()
        syncFromRemote()
    }

    private suspend fun syncFromAssets() {
        val localVersion = remoteSource.getLocalPhysicalActivityDatabaseVersion()
        val manifest = repository.activitiesFromAssets()
        // Only import the bundled activities when they are newer than the stored version.
        if (manifest.version <= localVersion) return

        repository.insertActivities(*manifest.physicalActivitiesWithTranslatedNames.toTypedArray())
        remoteSource.saveLocalPhysicalActivityVersion(manifest.version)
    }

    private suspend fun syncFromRemote() {
        val localVersion = remoteSource.getLocalPhysicalActivityDatabaseVersion()
        try {
            val remoteVersion = remoteSource.getRemotePhysicalActivityVersion()
            // Example: with stored version 3, remote 5 imports rows and saves 5, while remote 3 or
            // lower returns without fetching rows.
            if (remoteVersion <= localVersion) return

            repository.activitiesFromRemote()
                .also { rows -> repository.insertActivities(*rows.toTypedArray()) }

            remoteSource.saveLocalPhysicalActivityVersion(remoteVersion)
        } catch (e: Exception) {
            // Cancellation is rethrown so it reaches the calling coroutine. Any other exception is
            // swallowed, leaving the asset import in place, and is logged only when
            // ErrorPredicates.isOtherError accepts it.
            if (e is CancellationException) throw e
            if (ErrorPredicates.isOtherError(e)) AppLogger.getInstance().logException(e)
        }
    }
}
