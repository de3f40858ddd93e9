package co.torravel.mivemex.patientonboarding.data.network

import wg.b_2

@Suppress("LongParameterList")
data class PatientFromFamilySignUpRequest(
    @b_2("patient") val patient: Patient,
    @b_2("onboarding_data") val onboardingData: OnboardingDataRequest,
    @b_2("user_properties") val userProperties: UserPropertiesRequest,
    @b_2("subscription") val subscription: Subscription
) {

    // Never assigned in this class, so it keeps its default of 0.
    @b_2("operating_system_id")
    var operatingSystemId: Int = 0
        private set

    /**
     * Always sent as true. Like operatingSystemId, it is declared in the body, so data-class
     * equals, hashCode, copy and toString ignore it.
     */
    @b_2("terms_and_conditions_consented")
    val termsAndConditionsConsented = true

    /**
     * Only administrativeDivision and phoneNumber may be null. Birthdate is a plain String, and no
     * format is checked here.
     */
    data class Patient(
        @b_2("company_id") val companyId: Int,
        @b_2("email") val email: String,
        @b_2("name") val name: String,
        @b_2("gender_id") val genderId: Int,
        @b_2("password") val password: String,
        @b_2("country") val country: String,
        @b_2("administrative_division") val administrativeDivision: String?,
        @b_2("birthdate") val birthdate: String,
        @b_2("appointment_language_id") val appointmentLanguageId: Int,
        @b_2("phone_number") val phoneNumber: String?
    )

    data class Subscription(
        @b_2("code") val code: String
    )
}
