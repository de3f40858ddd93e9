/*
 * Describes the JSON body for signing up a patient through an external partner: the outer data
 * class holds company, patient, onboarding, user-property and optional subscription and referral
 * objects, each mapped to a JSON key by its SerializedName annotation.
 */
package co.torravel.mivemex.patientonboarding.data.network

import com.google.gson.annotations.SerializedName

/**
 * Subscription and pritaTor default to null, so callers may omit them.
 */
data class PatientFromExternalEntitySignUpRequest(
    @SerializedName("partner_patient_company")
    val valmeNoCompany: ValmeNoCompany,
    @SerializedName("patient")
    val patient: Patient,
    @SerializedName("onboarding_data")
    val onboardingData: OnboardingDataRequest,
    @SerializedName("user_properties")
    val userProperties: UserPropertiesRequest,
    @SerializedName("subscription")
    val subscription: Subscription? = null,
    @SerializedName("patient_referral")
    val pritaTor: PritaTor? = null
) {
    /**
     * Declared in the class body rather than the constructor, so it stays out of equals, hashCode,
     * toString and copy; the private setter leaves it at 0 for outside callers.
     */
    @SerializedName("operating_system_id")
    var operatingSystemId: Int = 0
        private set
    /**
     * Always true, and also outside data-class equality.
     */
    @SerializedName("terms_and_conditions_consented")
    val termsAndConditionsConsented: Boolean = true

    data class ValmeNoCompany(
        @SerializedName("name")
        val companyName: String? = null,
        @SerializedName("department")
        val department: Department? = null
    ) {
        /**
         * Stays false for outside callers because of the private setter, and is not part of
         * equality.
         */
        @SerializedName("mandatory_job_info")
        var mandatoryJobInfo: Boolean = false
            private set

        /**
         * The code is required, while other may be null.
         */
        data class Department(
            @SerializedName("code")
            val code: String,
            @SerializedName("other")
            val other: String?
        )
    }

    /**
     * Only administrativeDivision and phoneNumber accept null; every other patient field must be
     * supplied.
     */
    data class Patient(
        @SerializedName("partner_external_id")
        val partnerExternalId: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("gender_id")
        val genderId: Int,
        @SerializedName("password")
        val password: String,
        @SerializedName("country")
        val country: String,
        @SerializedName("administrative_division")
        val administrativeDivision: String?,
        @SerializedName("birthdate")
        val birthdate: String,
        @SerializedName("appointment_language_id")
        val appointmentLanguageId: Int,
        @SerializedName("phone_number")
        val phoneNumber: String?
    )

    data class PritaTor(
        @SerializedName("code")
        val code: String
    )

    /**
     * Even when a Subscription is sent, its voucher may be null.
     */
    data class Subscription(
        @SerializedName("voucher")
        val voucher: String?
    )
}
