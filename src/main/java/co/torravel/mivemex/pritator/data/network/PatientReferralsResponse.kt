/*
 * Referral response whose data object, mapped to referralInfo, holds the patient's referral code
 * and link.
 */
package co.torravel.mivemex.pritator.data.network

import com.google.gson.annotations.SerializedName

data class PatientReferralsResponse(
  @SerializedName("data")
  val referralInfo: ReferralInfo,
) {

  data class ReferralInfo(
    @SerializedName("code")
    val code: String,
    @SerializedName("referral_link")
    val referralLink: String,
  )
}
