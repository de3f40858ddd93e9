/*
 * Builds the JSON body for signing up a patient who comes through an external company, bundling
 * personal details, the onboarding answers from OnboardingDataRequest and user properties. Gson
 * writes each property under the key given in the private companion object, including the two
 * properties declared in the class body. The optional collaborator-verified flag defaults to null.
 */
package co.torravel.mivemex.patientonboarding.data.network

import com.google.gson.annotations.SerializedName

data class PatientFromExternalCompanySignUpRequest(
    @SerializedName(NAME_PATIENT) val patient: Patient,
    @SerializedName(NAME_ONBOARDING_DATA) val onboardingData: OnboardingDataRequest,
    @SerializedName(NAME_USER_PROPERTIES) val userProperties: UserPropertiesRequest,
    @SerializedName(NAME_COMPANY_COLLABORATOR_VERIFIED) val companyCollaboratorVerified: Boolean? = null
) {

    /**
     * Because it is declared in the body, this is left out of equals, hashCode, copy and toString;
     * it starts at 0 and only this class can change it.
     */
    @SerializedName(NAME_OPERATING_SYSTEM_ID) var operatingSystemId: Int = 0
        private set

    /**
     * A val fixed at true, so callers have no way to send a different consent value.
     */
    @SerializedName(NAME_TERMS_AND_CONDITIONS_CONSENTED) val termsAndConditionsConsented: Boolean = true

    /**
     * Administrative division and phone number are the only nullable patient fields, and birthdate
     * is passed as a preformatted string.
     */
    data class Patient(
        @SerializedName(NAME_COMPANY_ID) val companyId: Int,
        @SerializedName(NAME_EMAIL) val email: String,
        @SerializedName(NAME_NAME) val name: String,
        @SerializedName(NAME_GENDER_ID) val genderId: Int,
        @SerializedName(NAME_PASSWORD) val password: String,
        @SerializedName(NAME_COUNTRY) val country: String,
        @SerializedName(NAME_ADMINISTRATIVE_DIVISION) val administrativeDivision: String?,
        @SerializedName(NAME_BIRTHDATE) val birthdate: String,
        @SerializedName(NAME_APPOINTMENT_LANGUAGE_ID) val appointmentLanguageId: Int,
        @SerializedName(NAME_PHONE) val phoneNumber: String?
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
