package app.selsaro

import kotlinx.coroutines.rx3.await
import co.torravel.mivemex.selsaro.data.network.SelsaRoRequest

/**
 * Sends the acceptance of the given consent to the server.
 */
class AcceptSelsaRoLambda(
    private val repository: RemoteSelsaRoManagerImpl,
    private val consentId: Int,
) {
    /**
     * The request carries only the consent id. The awaited response is returned as is.
     */
    suspend fun execute() = repository.service.acceptSelsaRo(SelsaRoRequest(consentId)).await()
}
