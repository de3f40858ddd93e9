/*
 * Sends consent acceptance and removal to the server. Each call builds a lambda that wraps the
 * type in a request and suspends until the network call completes.
 */
package app.selsaro

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.selsaro.data.network.SelsaRoService
import selsaro.RemoteSelsaRoManager

class RemoteSelsaRoManagerImpl(
    internal val service: SelsaRoService,
    settingsImpl: ServiceProviderImpl,
) : RemoteSelsaRoManager {
    private val settings: ServiceProvider = settingsImpl

    override suspend fun acceptSelsaRo(consentType: Int) = AcceptSelsaRoLambda(this, consentType).execute()

    override suspend fun removeSelsaRo(consentType: Int) = RemoveSelsaRoLambda(this, consentType).execute()
}
