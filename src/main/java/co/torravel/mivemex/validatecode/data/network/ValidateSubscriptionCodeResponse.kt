/*
 * Gson model for the code validation reply: one nested subscription code object whose type and
 * usable flag are declared non-null, while the ids and country code may be absent and default to
 * null.
 */
package co.torravel.mivemex.validatecode.data.network

import com.google.gson.annotations.SerializedName

data class ValidateSubscriptionCodeResponse(
    @SerializedName("subscription_code")
    val subscriptionCode: SubscriptionCode
) {
    data class SubscriptionCode(
        @SerializedName("type")
        val type: String,
        @SerializedName("usable")
        val usable: Boolean,
        @SerializedName("external_entity_id")
        val externalEntityId: Int? = null,
        @SerializedName("patient_id")
        val patientId: Long? = null,
        @SerializedName("company_id")
        val companyId: Int? = null,
        @SerializedName("external_id")
        val externalId: String? = null,
        @SerializedName("country_code")
        val countryCode: String? = null
    )
}
