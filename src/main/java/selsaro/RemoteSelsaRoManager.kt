package selsaro

import co.torravel.mivemex.selsaro.data.network.PatientConsentsResponse
import co.torravel.mivemex.selsaro.data.network.SingleSelsaRoResponse

/**
 * Sends a patient's consent answers to the server.
 */
interface RemoteSelsaRoManager {

    suspend fun acceptSelsaRo(consentType: Int): SingleSelsaRoResponse

    suspend fun removeSelsaRo(consentType: Int): PatientConsentsResponse
}
