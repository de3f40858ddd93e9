/*
 * Gson request body for the family sign-up POST. It nests the patient's account details,
 * onboarding data, device and app properties and a subscription code. Two more top-level fields
 * are written into every body: an operating system id and a terms consent flag.
 */
package co.torravel.mivemex.patientonboarding.data.network

import com.google.gson.annotations.SerializedName

@Suppress("LongParameterList")
data class PatientFromFamilySignUpRequest(
    @SerializedName("patient") val patient: Patient,
    @SerializedName("onboarding_data") val onboardingData: OnboardingDataRequest,
    @SerializedName("user_properties") val userProperties: UserPropertiesRequest,
    @SerializedName("subscription") val subscription: Subscription
) {

    // Never assigned in this class, so it keeps its default of 0.
    @SerializedName("operating_system_id")
    var operatingSystemId: Int = 0
        private set

    /**
     * Declared in the body, not the constructor, so this field is left out of equals, hashCode and
     * copy. Gson still writes it as true in every request.
     */
    @SerializedName("terms_and_conditions_consented")
    val termsAndConditionsConsented = true

    /**
     * Only administrativeDivision and phoneNumber may be null. With Gson's default settings, null
     * fields are left out of the JSON.
     */
    data class Patient(
        @SerializedName("company_id") val companyId: Int,
        @SerializedName("email") val email: String,
        @SerializedName("name") val name: String,
        @SerializedName("gender_id") val genderId: Int,
        @SerializedName("password") val password: String,
        @SerializedName("country") val country: String,
        @SerializedName("administrative_division") val administrativeDivision: String?,
        @SerializedName("birthdate") val birthdate: String,
        @SerializedName("appointment_language_id") val appointmentLanguageId: Int,
        @SerializedName("phone_number") val phoneNumber: String?
    )

    /**
     * Wraps the code in its own object, so the body carries it as "subscription": {"code": ...}.
     */
    data class Subscription(
        @SerializedName("code") val code: String
    )
}
