package co.torravel.mivemex.patient.data.network

import co.torravel.mivemex.util.restclient.response.BaseRestResponse
import wg.b_2

/**
 * Some property names differ from their quoted keys (genderId for "gender", countryOfResidence for
 * "country_of_residence_to_string", weighRegistrationEnabled). Renaming a property does not change
 * the key string.
 */
data class PatientRestResponse(
    @b_2("name") val name: String,
    @b_2("has_fallback_avatar") val hasFallbackAvatar: Boolean,
    @b_2("avatar_url_with_host") val avatarUrlWithHost: String,
    @b_2("gender") val genderId: Int,
    @b_2("process_number") val processNumber: String?,
    @b_2("address") val address: String?,
    @b_2("phone_number") val phoneNumber: String?,
    @b_2("email") val email: String,
    @b_2("vat_identifier") val vatIdentifier: String?,
    @b_2("national_identifier") val nationalIdentifier: String?,
    @b_2("health_identifier") val healthIdentifier: String?,
    @b_2("zip_code") val zipCode: String?,
    @b_2("birthdate") val birthdate: String,
    @b_2("occupation") val occupation: String?,
    @b_2("workplace_id") val workplaceId: Long?,
    @b_2("country_of_residence_to_string") val countryOfResidence: String,
    @b_2("conversations_enabled") val conversationsEnabled: Boolean,
    @b_2("weight_registration_enabled") val weighRegistrationEnabled: Boolean,
    @b_2("change_appointment_status_enabled") val changeAppointmentStatusEnabled: Boolean,
    @b_2("food_diary_enabled") val privaVexEnabled: Boolean,
    @b_2("display_meal_analysis") val displayMealAnalysis: Boolean,
    @b_2("number_of_reviews") val numberOfReviews: Int,
    @b_2("corporate_wellness_data") val corporateWellnessData: CorporateWellnessData?,
    @b_2("email_confirmed") val emailConfirmed: Boolean?,
    @b_2("required_patient_info_restrictions_id") val requiredPatientInfoRestrictionsId: Int,
    @b_2("can_review_app") val canReviewApp: Boolean?,
    @b_2("can_review_professional") val canReviewProfessional: Boolean?,
    @b_2("main_goal") val mainGoal: MainGoal?,
    @b_2("onboarding_data") val onboardingData: OnboardingData?,
    @b_2("administrative_division") val administrativeDivision: AdministrativeDivision?,
    @b_2("master_patient") val masterPatient: MasterPatient?
) :
    BaseRestResponse() {

    // category is the only field of a main goal that may be null.
    data class MainGoal(
        @b_2("id") val id: Int,
        @b_2("codename") val codename: String,
        @b_2("name") val name: String,
        @b_2("category") val category: String?
    )

    data class AdministrativeDivision(
        @b_2("id") val id: Int,
        @b_2("name") val name: String,
        @b_2("code") val code: String
    )

    data class MasterPatient(@b_2("id") val id: Long)

    data class OnboardingData(@b_2("language_id") val languageId: Int?)

    // Every field here is nullable except family, so a FamilyStatus is always present whenever
    // this object is.
    data class CorporateWellnessData(
        @b_2("company_id") val companyId: Int?,
        @b_2("company_code") val companyCode: String?,
        @b_2("company_name") val companyName: String?,
        @b_2("company_logo_url") val companyLogoUrl: CompanyLogoUrl?,
        @b_2("challenges_enabled") val challengesEnabled: Boolean?,
        @b_2("professionals_search_url") val sydaFenUrl: String?,
        @b_2("amplitude_is_enabled") val amplitudeEnable: Boolean?,
        @b_2("mivemex_care_customer") val mivemexCareCustomer: MivemexCareCustomer?,
        @b_2("family") val family: FamilyStatus,
        @b_2("partner_patient") val valmeNo: ValmeNo?,
        @b_2("patient_referral") val pritaTor: PritaTor?
    ) {

        /**
         * All five logo URLs are non-null once this object exists, but the whole object may be
         * null.
         */
        data class CompanyLogoUrl(
            @b_2("original") val original: String,
            @b_2("thumbnail_16") val thumbnail16: String,
            @b_2("thumbnail_32") val thumbnail32: String,
            @b_2("thumbnail_64") val thumbnail64: String,
            @b_2("thumbnail_128") val thumbnail128: String
        )

        /**
         * Date fields stay as raw strings and are not parsed here. The free-appointment limit and
         * usage may each be null on its own.
         */
        data class MivemexCareCustomer(
            @b_2("subscription_status_id") val subscriptionStatusId: Int,
            @b_2("manage_subscription_url") val manageSubscriptionUrl: String,
            @b_2("trial_end_date") val trialEndDate: String?,
            @b_2("next_billing") val nextBilling: String?,
            @b_2("subscription_end") val subscriptionEnd: String?,
            @b_2("recurring_subscription") val recurringSubscription: Boolean,
            @b_2("billing_cycle_id") val billingCycleId: Int,
            @b_2("free_appointments_limit") val freeAppointmentsLimit: Int?,
            @b_2("free_appointments_used") val freeAppointmentsUsed: Int?
        )

        /**
         * Only inviterName is nullable; the three flags always carry a value.
         */
        data class FamilyStatus(
            @b_2("company_has_family_addon") val companyHasFamilyAddon: Boolean,
            @b_2("invited_by_family_member") val invitedByFamilyMember: Boolean,
            @b_2("has_invited_family_members") val hasInvitedFamilyMembers: Boolean,
            @b_2("inviter_name") val inviterName: String?
        )

        /**
         * externalEntityId is an Int while externalId is a String.
         */
        data class ValmeNo(
            @b_2("subscription_status_id") val subscriptionStatusId: Int,
            @b_2("external_entity_id") val externalEntityId: Int,
            @b_2("external_entity_name") val externalEntityName: String,
            @b_2("external_id") val externalId: String
        )

        /**
         * The types allow numberOfReferrals to be null whatever companyAllowsReferrals holds.
         */
        data class PritaTor(
            @b_2("company_allows_referrals") val companyAllowsReferrals: Boolean,
            @b_2("number_of_referrals") val numberOfReferrals: Int?
        )
    }
}
