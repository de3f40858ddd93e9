package app.identity

/**
 * Defines the interface to provide storage locations for [Identity].
 */
interface IdentityStorageProvider {

    /**
     * Storage based on the provided [configuration].
     */
    fun createStorage(configuration: IdentityConfiguration): IdentityStorage
}
