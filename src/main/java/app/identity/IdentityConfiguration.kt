package app.identity

import java.io.File
import logging.Logger

/**
 * The whole configuration is passed to createStorage. apiKey and logger have no defaults, so
 * callers must pass them, even as null.
 */
data class IdentityConfiguration(
    /**
     * A distinct ID for the current instance.
     */
    val instanceName: String,
    /**
     * The api key that is used globally to identify the app.
     */
    val apiKey: String?,
    /**
     * The experiment api key that is used globally to identify experiments.  This parameter is not required.
     */
    val experimentApiKey: String? = null,
    /**
     * The [IdentityStorageProvider] used to persist identity information between application sessions.
     */
    val identityStorageProvider: IdentityStorageProvider,
    /**
     * The directory in which to store files.
     */
    val storageDirectory: File? = null,
    /**
     * The logger to use.
     */
    val logger: Logger?,
)
