package co.torravel.mivemex.patientonboarding.data.network

import wg.b_2

/**
 * Subscription and pritaTor default to null, so callers may omit them.
 */
data class PatientFromExternalEntitySignUpRequest(
    @b_2("partner_patient_company")
    val valmeNoCompany: ValmeNoCompany,
    @b_2("patient")
    val patient: Patient,
    @b_2("onboarding_data")
    val onboardingData: OnboardingDataRequest,
    @b_2("user_properties")
    val userProperties: UserPropertiesRequest,
    @b_2("subscription")
    val subscription: Subscription? = null,
    @b_2("patient_referral")
    val pritaTor: PritaTor? = null
) {
    /**
     * Body properties sit outside the data-class constructor, so equals, copy and toString skip
     * them. The private setter stops callers from changing this from 0.
     */
    @b_2("operating_system_id")
    var operatingSystemId: Int = 0
        private set
    /**
     * Fixed at true; callers cannot pass false.
     */
    @b_2("terms_and_conditions_consented")
    val termsAndConditionsConsented: Boolean = true

    data class ValmeNoCompany(
        @b_2("name")
        val companyName: String? = null,
        @b_2("department")
        val department: Department? = null
    ) {
        /**
         * Like operatingSystemId, this is outside equality and can be set only inside this class.
         */
        @b_2("mandatory_job_info")
        var mandatoryJobInfo: Boolean = false
            private set

        data class Department(
            @b_2("code")
            val code: String,
            @b_2("other")
            val other: String?
        )
    }

    data class Patient(
        @b_2("partner_external_id")
        val partnerExternalId: String,
        @b_2("email")
        val email: String,
        @b_2("name")
        val name: String,
        @b_2("gender_id")
        val genderId: Int,
        @b_2("password")
        val password: String,
        @b_2("country")
        val country: String,
        @b_2("administrative_division")
        val administrativeDivision: String?,
        @b_2("birthdate")
        val birthdate: String,
        @b_2("appointment_language_id")
        val appointmentLanguageId: Int,
        @b_2("phone_number")
        val phoneNumber: String?
    )

    data class PritaTor(
        @b_2("code")
        val code: String
    )

    data class Subscription(
        @b_2("voucher")
        val voucher: String?
    )
}
