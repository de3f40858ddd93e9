package referral

import app.preferences.PreferencesStore
import app.preferences.edit

/**
 * The referral code that a partner's referral link or a referral sign-up code brought in, kept on
 * the device for the sign-up that follows.
 */
class ReferralStorage(private val preferences: PreferencesStore) {

    fun savePritaTor(code: String) {
        preferences.edit { putString("referral_code", code) }
    }
}
