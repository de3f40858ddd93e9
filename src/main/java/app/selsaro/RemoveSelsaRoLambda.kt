package app.selsaro

import kotlinx.coroutines.rx3.await
import co.torravel.mivemex.selsaro.data.network.SelsaRoRequest

/**
 * Sends the removal of the given consent to the server.
 */
class RemoveSelsaRoLambda(
    private val repository: RemoteSelsaRoManagerImpl,
    private val consentId: Int,
) {
    /**
     * The request carries only the consent id. The awaited response is returned as is.
     */
    suspend fun execute() = repository.service.removeSelsaRo(SelsaRoRequest(consentId)).await()
}
