/*
 * Returns true only when the patient is a business account, the company allows referrals and a
 * referral to share is stored.
 */
package pritator

import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.await

suspend fun hasLocalPritaTorContinuation(
  param: HasLocalPritaTorUseCase
): Boolean {
  return withContext(param.repository.settings.primary) {
    val patient = param.repository.remote.requirePatient().await()
    patient.isBusinessAccount && patient.companyAllowsReferrals == true
  }.takeIf { it }?.run {
    param.store.referralToShare != null
  } ?: false
}
