/*
 * Holds the external-entity network service, which the fetch actions in this package reach through
 * the internal service property, and keeps a service provider privately.
 */
package app.externalentity.data

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.externalentity.data.network.ExternalEntityService

class ExternalEntityRemoteManagerImpl(
    internal val service: ExternalEntityService,
    serviceProvider: ServiceProviderImpl
) : ExternalEntityRemoteManager {

    private val serviceProvider: ServiceProvider = serviceProvider

}
