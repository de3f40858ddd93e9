/*
 * Routes a Branch link's referring parameters to a splash-screen action by checking keys in a
 * fixed priority: authentication token, then app link, then external entity id, then a fallback.
 * Only the first matching key is acted on, so a payload with both a token and an app link is
 * treated as a token sign-in. The fallback records the referring link to Crashlytics as a
 * non-fatal exception. It then continues with the valid account or goes to sign-in.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun SplashViewModel.handleBranchIOReferringParams(params: JSONObject) {
    when {
        params.has("authentication_token") -> {
            val token = params.getString("authentication_token")
                .takeUnless { it.isNullOrBlank() } ?: return showSignIn()
            // The token is handled in a new coroutine on viewModelScope, so this function returns
            // without waiting for it.
            viewModelScope.launch { handleToken(token) }
        }

        params.has("app_link") -> {
            handleAppLink(params.getString("app_link"))
        }

        params.has("external_entity_id") -> {
            // getInt throws JSONException if the value can't be read as an int.
            val idPartner = params.getInt("external_entity_id")
            when {
                // A patient_referral object sends the partner id with its invite code. Otherwise
                // each optional field is passed as null when its key is absent.
                params.has("patient_referral") -> {
                    val pritaTor = params.getJSONObject("patient_referral")
                    val inviteCode = pritaTor.getString("code")
                    handleBranchIoReferral(idPartner, inviteCode)
                }

                else -> handleBranchIoSignUpFromPartnerId(
                    externalEntityId = idPartner,
                    partnerExternalId = if (params.has("partner_external_id")) params.getString("partner_external_id") else null,
                    email = if (params.has("email")) params.getString("email") else null,
                    companyId = if (params.has("company_id")) params.getInt("company_id") else null,
                    countryCode = if (params.has("country_code")) params.getString("country_code") else null,
                    faqUrl = if (params.has("faq_url")) params.getString("faq_url") else null,
                )
            }
        }

        else -> {
            // An absent or unreadable link becomes an empty string, so the report is still
            // recorded.
            val branchReferringLink = if (params.has("~referring_link")) {
                try {
                    params.getString("~referring_link")
                } catch (ex: JSONException) {
                    ""
                }
            } else {
                ""
            }
            val message = "BranchIO: external_entity_id, referringLink=$branchReferringLink"
            FirebaseCrashlytics.getInstance().recordException(SplashViewModel.BranchIoInvalidExternalEntity(message))

            when {
                existsValidAccount() -> handleValidAccount()
                else -> showSignIn()
            }
        }
    }
}
