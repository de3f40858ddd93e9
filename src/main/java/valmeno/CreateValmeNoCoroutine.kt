/*
 * Sends a create request built from the patient id and code, and suspends until the Rx call
 * completes.
 */
package valmeno

import co.torravel.mivemex.valmeno.data.network.ValmeNoRequest
import kotlinx.coroutines.rx3.await

internal suspend fun ValmeNoManagerImpl.createValmeNoCoroutine(
  patientId: Int,
  patientCode: String
) {
  service.createValmeNo(ValmeNoRequest(patientId, patientCode))
    .await()
}
