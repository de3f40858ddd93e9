package co.torravel.mivemex.patientonboarding.data.network

import wg.b_2

data class PatientFromExternalCompanySignUpRequest(
    @b_2(NAME_PATIENT) val patient: Patient,
    @b_2(NAME_ONBOARDING_DATA) val onboardingData: OnboardingDataRequest,
    @b_2(NAME_USER_PROPERTIES) val userProperties: UserPropertiesRequest,
    @b_2(NAME_COMPANY_COLLABORATOR_VERIFIED) val companyCollaboratorVerified: Boolean? = null
) {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString; only this
     * class can change it from 0.
     */
    @b_2(NAME_OPERATING_SYSTEM_ID) var operatingSystemId: Int = 0
        private set

    /**
     * Body property fixed at true, so every request states consent and callers cannot pass another
     * value.
     */
    @b_2(NAME_TERMS_AND_CONDITIONS_CONSENTED) val termsAndConditionsConsented: Boolean = true

    /**
     * Only administrativeDivision and phoneNumber may be null; birthdate is a plain string with no
     * format checked here.
     */
    data class Patient(
        @b_2(NAME_COMPANY_ID) val companyId: Int,
        @b_2(NAME_EMAIL) val email: String,
        @b_2(NAME_NAME) val name: String,
        @b_2(NAME_GENDER_ID) val genderId: Int,
        @b_2(NAME_PASSWORD) val password: String,
        @b_2(NAME_COUNTRY) val country: String,
        @b_2(NAME_ADMINISTRATIVE_DIVISION) val administrativeDivision: String?,
        @b_2(NAME_BIRTHDATE) val birthdate: String,
        @b_2(NAME_APPOINTMENT_LANGUAGE_ID) val appointmentLanguageId: Int,
        @b_2(NAME_PHONE) val phoneNumber: String?
    )

    private companion object {
        const val NAME_OPERATING_SYSTEM_ID = "operating_system_id"
        const val NAME_TERMS_AND_CONDITIONS_CONSENTED = "terms_and_conditions_consented"
        const val NAME_COMPANY_COLLABORATOR_VERIFIED = "company_collaborator_verified"
        const val NAME_PATIENT = "patient"
        const val NAME_ONBOARDING_DATA = "onboarding_data"
        const val NAME_USER_PROPERTIES = "user_properties"
        const val NAME_COMPANY_ID = "company_id"
        const val NAME_EMAIL = "email"
        const val NAME_NAME = "name"
        const val NAME_GENDER_ID = "gender_id"
        const val NAME_PASSWORD = "password"
        const val NAME_COUNTRY = "country"
        const val NAME_ADMINISTRATIVE_DIVISION = "administrative_division"
        const val NAME_BIRTHDATE = "birthdate"
        const val NAME_APPOINTMENT_LANGUAGE_ID = "appointment_language_id"
        const val NAME_PHONE = "phone_number"
    }
}
