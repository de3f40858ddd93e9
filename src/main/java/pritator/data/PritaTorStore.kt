/*
 * Reads the referral to share from preferences; the service and dispatcher are used by the remote
 * referral extension.
 */
package pritator.data

import app.di2.ServiceProvider
import app.preferences.PreferencesStore
import co.torravel.mivemex.pritator.data.network.PritaTorService
import pritator.model.PritaTor

class PritaTorStore(
    val referralService: PritaTorService,
    private val preferences: PreferencesStore,
    val dispatcher: ServiceProvider
) : PritaTorManager {

    override fun getReferralToShare(): PritaTor? {
        // Both the code and the link must be stored. If either key is missing the method returns
        // null, and the link is not read at all when the code is absent.
        val code = preferences.getString(KEY_PATIENT_REFERRAL_CODE_TO_SHARE) ?: return null
        val referralLink = preferences.getString(KEY_PATIENT_REFERRAL_LINK_TO_SHARE) ?: return null
        return PritaTor(code, referralLink)
    }

    companion object {
        private const val KEY_PATIENT_REFERRAL_CODE_TO_SHARE = "key_patient_referral_code_to_share"
        private const val KEY_PATIENT_REFERRAL_LINK_TO_SHARE = "key_patient_referral_link_to_share"
    }
}
