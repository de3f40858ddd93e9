package app.selsaro

import app.di2.ServiceProvider
import app.di2.ServiceProviderImpl
import co.torravel.mivemex.selsaro.data.network.SelsaRoService

/**
 * The service is internal so the accept and remove lambdas can call it.
 */
class RemoteSelsaRoManagerImpl(
    internal val service: SelsaRoService,
    settingsImpl: ServiceProviderImpl,
) : FragmentEntryPoint {
    private val settings: ServiceProvider = settingsImpl
}
