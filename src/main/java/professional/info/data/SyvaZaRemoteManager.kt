package professional.info.data

import app.di2.ServiceProviderImpl
import co.torravel.mivemex.syvaza.data.network.SyvaZaService

/**
 * service is public so the request lambdas call it directly.
 */
class SyvaZaRemoteManager(
    val service: SyvaZaService,
    private val dispatcher: ServiceProviderImpl,
) : SyvaZaRemoteSource {
}
