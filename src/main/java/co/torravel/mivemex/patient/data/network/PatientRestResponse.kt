/*
 * Describes, as nested Kotlin data classes, the JSON body of a patient profile response, which
 * Gson fills by matching each @SerializedName key rather than the property name. The top-level
 * type holds profile fields and feature flags and nests optional blocks for the main goal,
 * onboarding, administrative division, master patient and corporate wellness data. The corporate
 * wellness block nests its own company logo, subscription, family, partner and referral objects.
 * All types are read-only value holders with no behaviour beyond what data classes generate.
 */
package co.torravel.mivemex.patient.data.network

import co.torravel.mivemex.util.restclient.response.BaseRestResponse
import com.google.gson.annotations.SerializedName

/**
 * The Kotlin nullability of each property marks which keys the code expects may be absent or null;
 * nested objects such as corporateWellnessData and masterPatient are nullable as a whole. Several
 * property names differ from their JSON keys (genderId from gender, countryOfResidence from
 * country_of_residence_to_string, privaVexEnabled from food_diary_enabled), so renaming a property
 * is harmless but editing a key changes what Gson reads. Dates such as birthdate arrive as raw
 * strings and are not parsed here.
 */
data class PatientRestResponse(
    @SerializedName("name") val name: String,
    @SerializedName("has_fallback_avatar") val hasFallbackAvatar: Boolean,
    @SerializedName("avatar_url_with_host") val avatarUrlWithHost: String,
    @SerializedName("gender") val genderId: Int,
    @SerializedName("process_number") val processNumber: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("email") val email: String,
    @SerializedName("vat_identifier") val vatIdentifier: String?,
    @SerializedName("national_identifier") val nationalIdentifier: String?,
    @SerializedName("health_identifier") val healthIdentifier: String?,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("birthdate") val birthdate: String,
    @SerializedName("occupation") val occupation: String?,
    @SerializedName("workplace_id") val workplaceId: Long?,
    @SerializedName("country_of_residence_to_string") val countryOfResidence: String,
    @SerializedName("conversations_enabled") val conversationsEnabled: Boolean,
    @SerializedName("weight_registration_enabled") val weighRegistrationEnabled: Boolean,
    @SerializedName("change_appointment_status_enabled") val changeAppointmentStatusEnabled: Boolean,
    @SerializedName("food_diary_enabled") val privaVexEnabled: Boolean,
    @SerializedName("display_meal_analysis") val displayMealAnalysis: Boolean,
    @SerializedName("number_of_reviews") val numberOfReviews: Int,
    @SerializedName("corporate_wellness_data") val corporateWellnessData: CorporateWellnessData?,
    @SerializedName("email_confirmed") val emailConfirmed: Boolean?,
    @SerializedName("required_patient_info_restrictions_id") val requiredPatientInfoRestrictionsId: Int,
    @SerializedName("can_review_app") val canReviewApp: Boolean?,
    @SerializedName("can_review_professional") val canReviewProfessional: Boolean?,
    @SerializedName("main_goal") val mainGoal: MainGoal?,
    @SerializedName("onboarding_data") val onboardingData: OnboardingData?,
    @SerializedName("administrative_division") val administrativeDivision: AdministrativeDivision?,
    @SerializedName("master_patient") val masterPatient: MasterPatient?
) :
    BaseRestResponse() {

    // The patient's main goal, with a numeric id, a codename and a display name; category is the
    // only field that may be null.
    data class MainGoal(
        @SerializedName("id") val id: Int,
        @SerializedName("codename") val codename: String,
        @SerializedName("name") val name: String,
        @SerializedName("category") val category: String?
    )

    // Administrative division of the patient's residence, given as an id, a name and a code.
    data class AdministrativeDivision(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("code") val code: String
    )

    // Reference to the master patient record, carrying only its id as a Long.
    data class MasterPatient(@SerializedName("id") val id: Long)

    // Onboarding details; only the language id is mapped, and it may be null.
    data class OnboardingData(@SerializedName("language_id") val languageId: Int?)

    // Company-related settings for the patient. Every field may be null except family, which is
    // declared non-null. The keys professionals_search_url, partner_patient and patient_referral
    // map onto sydaFenUrl, valmeNo and pritaTor.
    data class CorporateWellnessData(
        @SerializedName("company_id") val companyId: Int?,
        @SerializedName("company_code") val companyCode: String?,
        @SerializedName("company_name") val companyName: String?,
        @SerializedName("company_logo_url") val companyLogoUrl: CompanyLogoUrl?,
        @SerializedName("challenges_enabled") val challengesEnabled: Boolean?,
        @SerializedName("professionals_search_url") val sydaFenUrl: String?,
        @SerializedName("amplitude_is_enabled") val amplitudeEnable: Boolean?,
        @SerializedName("mivemex_care_customer") val mivemexCareCustomer: MivemexCareCustomer?,
        @SerializedName("family") val family: FamilyStatus,
        @SerializedName("partner_patient") val valmeNo: ValmeNo?,
        @SerializedName("patient_referral") val pritaTor: PritaTor?
    ) {

        /**
         * Company logo URLs: the original plus square thumbnails of 16, 32, 64 and 128, each under
         * its own thumbnail_ key.
         */
        data class CompanyLogoUrl(
            @SerializedName("original") val original: String,
            @SerializedName("thumbnail_16") val thumbnail16: String,
            @SerializedName("thumbnail_32") val thumbnail32: String,
            @SerializedName("thumbnail_64") val thumbnail64: String,
            @SerializedName("thumbnail_128") val thumbnail128: String
        )

        /**
         * Subscription state for the customer. The trial end, next billing and subscription end
         * dates arrive as nullable strings. The free appointment limit and usage count are also
         * nullable, so code comparing them must handle a missing value.
         */
        data class MivemexCareCustomer(
            @SerializedName("subscription_status_id") val subscriptionStatusId: Int,
            @SerializedName("manage_subscription_url") val manageSubscriptionUrl: String,
            @SerializedName("trial_end_date") val trialEndDate: String?,
            @SerializedName("next_billing") val nextBilling: String?,
            @SerializedName("subscription_end") val subscriptionEnd: String?,
            @SerializedName("recurring_subscription") val recurringSubscription: Boolean,
            @SerializedName("billing_cycle_id") val billingCycleId: Int,
            @SerializedName("free_appointments_limit") val freeAppointmentsLimit: Int?,
            @SerializedName("free_appointments_used") val freeAppointmentsUsed: Int?
        )

        /**
         * Family add-on flags for the company and patient; inviterName is the only nullable field
         * here.
         */
        data class FamilyStatus(
            @SerializedName("company_has_family_addon") val companyHasFamilyAddon: Boolean,
            @SerializedName("invited_by_family_member") val invitedByFamilyMember: Boolean,
            @SerializedName("has_invited_family_members") val hasInvitedFamilyMembers: Boolean,
            @SerializedName("inviter_name") val inviterName: String?
        )

        /**
         * Partner data mapped from the partner_patient key, holding a subscription status id and
         * the external entity's id, name and external id.
         */
        data class ValmeNo(
            @SerializedName("subscription_status_id") val subscriptionStatusId: Int,
            @SerializedName("external_entity_id") val externalEntityId: Int,
            @SerializedName("external_entity_name") val externalEntityName: String,
            @SerializedName("external_id") val externalId: String
        )

        /**
         * Referral settings from patient_referral: whether the company allows referrals and a
         * nullable referral count.
         */
        data class PritaTor(
            @SerializedName("company_allows_referrals") val companyAllowsReferrals: Boolean,
            @SerializedName("number_of_referrals") val numberOfReferrals: Int?
        )
    }
}
