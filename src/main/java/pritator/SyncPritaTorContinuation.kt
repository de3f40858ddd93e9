/*
 * Fetches and stores a shareable referral when the patient may refer others and none is stored
 * yet. It checks eligibility on the primary context, awaits a patient id, loads the referral
 * remotely and writes its code and link to preferences.
 */
package pritator

import kotlinx.coroutines.withContext
import pritator.data.PritaTorStore
import pritator.model.PritaTor
import kotlinx.coroutines.rx3.await

suspend fun syncPritaTorContinuation(param: SyncPritaTorUseCase) {
  val isPritaTorEnabled = withContext(param.repository.settings.primary) {
    val patient = param.repository.remote.requirePatient().await()
    patient.isBusinessAccount && patient.companyAllowsReferrals == true
  }
  if (!isPritaTorEnabled) return
  
  if (param.store.referralToShare == null) {
    val patientId = param.api.observePatientChanges().await()
    val referralStore = param.store as PritaTorStore
    val referralToShare: PritaTor = withContext(referralStore.dispatcher.primary) {
      referralStore.getRemoteReferral(patientId)
    }
    val editor = referralStore.preferences.edit()
    editor.putString("key_patient_referral_code_to_share", referralToShare.code)
    editor.putString("key_patient_referral_link_to_share", referralToShare.link)
    // apply updates the in-memory values at once and writes to disk in the background.
    editor.apply()
  }
}
