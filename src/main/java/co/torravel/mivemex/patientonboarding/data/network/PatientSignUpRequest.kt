/*
 * Holds the nested data for a patient sign-up: company and department, patient details, onboarding
 * answers and device properties, each property tagged with a b_2 snake_case key. The outer class
 * is assembled from four nested objects passed to its constructor. Two flags are declared in class
 * bodies with fixed initial values rather than taken as constructor arguments.
 */
package co.torravel.mivemex.patientonboarding.data.network

import dg.b_2

data class PatientSignUpRequest(
    @b_2("partner_patient_company")
    val valmeNoCompany: ValmeNoCompany,
    @b_2("patient")
    val patient: Patient,
    @b_2("onboarding_data")
    val onboardingData: OnboardingData,
    @b_2("user_properties")
    val userProperties: UserProperties
) {
    /**
     * Declared in the body, so Kotlin leaves it out of equals, hashCode, copy and toString. It
     * starts at 0, and the private setter means only code inside this class can change it.
     */
    @b_2("operating_system_id")
    var operatingSystemId: Int = 0
        private set

    /**
     * Always true, because it is a val with an initializer and no constructor argument.
     */
    @b_2("terms_and_conditions_consented")
    val termsAndConditionsConsented: Boolean = true

    /**
     * Both fields default to null, so ValmeNoCompany() is a valid empty company.
     */
    data class ValmeNoCompany(
        @b_2("name")
        val companyName: String? = null,
        @b_2("department")
        val department: Department? = null
    ) {
        /**
         * Starts false; like operatingSystemId, it sits outside the data class's generated
         * members.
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

    /**
     * Only administrativeDivision and phoneNumber may be null; birthdate is held as a plain
     * String.
     */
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

    /**
     * An absent main concern is null, while no secondary concerns is an empty list, never null.
     */
    data class OnboardingData(
        @b_2("main_goal")
        val mainGoal: String,
        @b_2("main_concern")
        val mainConcern: Concern?,
        @b_2("secondary_concerns")
        val secondaryConcerns: List<Concern>,
        @b_2("measurements")
        val measurements: List<Measurement>
    )

    /**
     * Sealed, so each Concern is either an Id or a FreeText, and secondaryConcerns can mix both
     * kinds.
     */
    sealed class Concern {
        data class Id(
            @b_2("id")
            val id: Int
        ) : Concern()

        data class FreeText(
            @b_2("category")
            val category: String,
            @b_2("value")
            val value: String
        ) : Concern()
    }

    data class Measurement(
        @b_2("measurement_type_id")
        val measurementTypeId: Int,
        @b_2("value")
        val value: Float,
        @b_2("is_goal")
        val isGoal: Boolean
    )

    data class UserProperties(
        @b_2("mivemex_os")
        val os: String,
        @b_2("mivemex_os_version")
        val osVersion: String,
        @b_2("mivemex_device_version")
        val deviceVersion: String,
        @b_2("mivemex_app_version")
        val appVersion: String,
        @b_2("mivemex_screen_resolution")
        val screenResolution: String,
        @b_2("mivemex_language")
        val language: String,
        @b_2("brand_discovery_source")
        val brandDiscoverySource: String?,
        @b_2("other_brand_discovery_source")
        val otherBrandDiscoverySource: String?,
        @b_2("mandatory_brand_discovery_source")
        val mandatoryBrandDiscoverySource: Boolean
    )
}
