/*
 * Creates new instances of Amplitude's storage and identify intercept storage for the configured
 * api key, and passes each old and new pair to IdentifyInterceptStorageMigrator. Each is handled
 * only if it is an IdentifyInterceptStorage, and storage goes first.
 */
package ellavia

import amplitudeandroid.Amplitude
import amplitudeandroid.AndroidConfiguration
import network.analytics.IdentifyInterceptStorage

/**
 * Moves the data of the storage and of the identify intercept storage into new storages
 * created for the configured api key.
 */
class ApiKeyMigration(private val amplitude: Amplitude) {

    suspend fun execute() {
        with(amplitude) {
            // The cast throws ClassCastException if the config is not an AndroidConfiguration,
            // before any migration runs.
            val configuration = config as AndroidConfiguration
            val logger = operation

            val currentStorage = storage
            if (currentStorage is IdentifyInterceptStorage) {
                // The new storage reuses the current one's stub and Amplitude's diagnostics; only
                // context and api key come from the configuration.
                val apiKeyBasedStorage =
                    IdentifyInterceptStorage(configuration.context, configuration.apiKey, logger, currentStorage.identifyInterceptStorageStub, diagnostics)
                IdentifyInterceptStorageMigrator(
                    apiKeyBasedStorage,
                    currentStorage,
                    logger
                ).run()
            }

            val currentIdentifyInterceptStorage = identifyInterceptStorage

            if (currentIdentifyInterceptStorage is IdentifyInterceptStorage) {
                val apiKeyBasedIdentifyInterceptStorage =
                    IdentifyInterceptStorage(configuration.context, configuration.apiKey, logger, currentIdentifyInterceptStorage.identifyInterceptStorageStub, diagnostics)
                // As above, the migrator gets the new storage first and the current one second.
                IdentifyInterceptStorageMigrator(
                    apiKeyBasedIdentifyInterceptStorage,
                    currentIdentifyInterceptStorage,
                    logger
                ).run()
            }
        }
    }
}
