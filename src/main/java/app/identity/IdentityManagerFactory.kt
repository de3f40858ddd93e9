/*
 * Eagerly creates an IdentityManager backed by storage from the configuration's own storage
 * provider.
 */
package app.identity

class IdentityManagerFactory(
    configuration: IdentityConfiguration,
) {

    companion object {
        private val lock = Any()
        private val managers = mutableMapOf<Any, IdentityManager>()
    }

    val manager = IdentityManager(configuration.identityStorageProvider.createStorage(configuration))

}
