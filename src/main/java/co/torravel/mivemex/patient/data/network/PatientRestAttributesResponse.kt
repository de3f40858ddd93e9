/*
 * Describes the JSON shape of a patient's attributes so Gson can fill these data classes by
 * reflection. Each property is bound to the key in its SerializedName annotation rather than to
 * its Kotlin name. The top class extends RestAttributes and holds scalar fields plus nested
 * objects declared as its own nested classes. Country and consents are typed by classes from other
 * packages. The only logic is the consent accessor, which filters on read.
 */
package co.torravel.mivemex.patient.data.network

import co.torravel.mivemex.country.data.network.CountryRestResponse
import co.torravel.mivemex.selsaro.network.SelsaRoResponse
import co.torravel.mivemex.util.restclient.response.RestAttributes
import com.google.gson.annotations.SerializedName as SerializedName

/**
 * Several properties have names that differ from their JSON keys, such as gender mapping to
 * genderId and food_diary_enabled to privaVexEnabled. Renaming a Kotlin property therefore leaves
 * parsing unchanged, while editing an annotation string changes which key is read. The raw consent
 * list stays private, and patientConsents builds a new filtered list on every access in the
 * original order: consents with type ids 3, 5, 3 yield the first two entries. Because
 * _patientConsents is a constructor property, the generated equals and copy still compare and
 * carry the unfiltered list.
 */
data class PatientRestAttributesResponse(

  @SerializedName("name") val name: String,
  @SerializedName("has_fallback_avatar") val hasFallbackAvatar: Boolean,
  @SerializedName("avatar_url_with_host") val avatarUrlWithHost: String,
  @SerializedName("gender") val genderId: Int,
  @SerializedName("process_number") val processNumber: String?,
  @SerializedName("address") val address: String?,
  @SerializedName("phone_number") val phoneNumber: String?,
  @SerializedName("vat_identifier") val vatIdentifier: String?,
  @SerializedName("national_identifier") val nationalIdentifier: String?,
  @SerializedName("health_identifier") val healthIdentifier: String?,
  @SerializedName("zip_code") val zipCode: String?,
  @SerializedName("birthdate") val birthdate: String,
  @SerializedName("occupation") val occupation: String?,
  @SerializedName("country_of_residence_to_string") val countryOfResidence: String,
  @SerializedName("conversations_enabled") val conversationsEnabled: Boolean,
  @SerializedName("weight_registration_enabled") val weighRegistrationEnabled: Boolean,
  @SerializedName("change_appointment_status_enabled") val changeAppointmentStatusEnabled: Boolean,
  @SerializedName("food_diary_enabled") val privaVexEnabled: Boolean,
  @SerializedName("display_meal_analysis") val displayMealAnalysis: Boolean,
  @SerializedName("number_of_reviews") val numberOfReviews: Int,
  @SerializedName("basal_metabolic_rate_unit_id") val basalMetabolicRateUnitId: Int?,
  @SerializedName("basal_metabolic_rate") val basalMetabolicRate: Double?,
  @SerializedName("recommended_daily_energy_expenditure") val recommendedDailyEnergyExpenditure: Double?,
  @SerializedName("authentication_token") val authenticationToken: String?,
  @SerializedName("privacy_policy_consented") val privacyPolicyConsented: Boolean,
  @SerializedName("country") val country: CountryRestResponse?,
  @SerializedName("external_patient") val externalPatient: ExternalPatient?,
  @SerializedName("corporate_wellness_data") val corporateWellnessData: CorporateWellnessData?,
  @SerializedName("patient_consents") private val _patientConsents: List<SelsaRoResponse>,
  @SerializedName("email_confirmed") val emailConfirmed: Boolean?,
  @SerializedName("required_patient_info_restrictions_id") val requiredPatientInfoRestrictionsId: Int,
  @SerializedName("can_review_app") val canReviewApp: Boolean?,
  @SerializedName("can_review_professional") val canReviewProfessional: Boolean?,
  @SerializedName("main_goal") val mainGoal: MainGoal?,
  @SerializedName("onboarding_data") val onboardingData: OnboardingData?,
  @SerializedName("administrative_division") val administrativeDivision: AdministrativeDivision?,
  @SerializedName("master_patient") val masterPatient: MasterPatient?
) : RestAttributes() {

  // Keeps only the first consent of each consent type.
  val patientConsents: List<SelsaRoResponse>
    get() = _patientConsents.distinctBy { it.consentTypeId }

  // Read from the main_goal object. Only category is nullable, while id, codename and name are
  // declared non-null.
  data class MainGoal(
    @SerializedName("id") val id: Int,
    @SerializedName("codename") val codename: String,
    @SerializedName("name") val name: String,
    @SerializedName("category") val category: String?
  )

  // Wraps a single external entity id. The whole object is nullable on the parent, so code reading
  // the id must first check externalPatient.
  data class ExternalPatient(
    @SerializedName("external_entity_id") val externalEntityId: Int
  )

  // Every field is nullable except family, which makes it the one member the types require in a
  // corporate_wellness_data object. The keys professionals_search_url, partner_patient and
  // patient_referral bind to properties whose names differ from those keys.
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
     * Logo URLs come as one original plus four thumbnails keyed by size number, each a non-null
     * String, so a caller picks the variant by property name, such as thumbnail64.
     */
    data class CompanyLogoUrl(
      @SerializedName("original") val original: String,
      @SerializedName("thumbnail_16") val thumbnail16: String,
      @SerializedName("thumbnail_32") val thumbnail32: String,
      @SerializedName("thumbnail_64") val thumbnail64: String,
      @SerializedName("thumbnail_128") val thumbnail128: String
    )

    /**
     * Subscription dates such as trial_end_date are kept as raw strings and are not parsed here.
     * The free appointment limit and used count are separate nullable ints, so any remaining-count
     * arithmetic must handle either being null.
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
     * inviterName is the only nullable member, so the types allow it to be absent even when
     * invitedByFamilyMember is true.
     */
    data class FamilyStatus(
      @SerializedName("company_has_family_addon") val companyHasFamilyAddon: Boolean,
      @SerializedName("invited_by_family_member") val invitedByFamilyMember: Boolean,
      @SerializedName("has_invited_family_members") val hasInvitedFamilyMembers: Boolean,
      @SerializedName("inviter_name") val inviterName: String?
    )

    /**
     * Shares subscription_status_id with MivemexCareCustomer and external_entity_id with
     * ExternalPatient as separately parsed fields.
     */
    data class ValmeNo(
      @SerializedName("subscription_status_id") val subscriptionStatusId: Int,
      @SerializedName("external_entity_id") val externalEntityId: Int,
      @SerializedName("external_entity_name") val externalEntityName: String,
      @SerializedName("external_id") val externalId: String
    )

    /**
     * numberOfReferrals is nullable while companyAllowsReferrals is not, so a missing count stays
     * null rather than becoming zero.
     */
    data class PritaTor(
      @SerializedName("company_allows_referrals") val companyAllowsReferrals: Boolean,
      @SerializedName("number_of_referrals") val numberOfReferrals: Int?
    )
  }

  // Carries only an optional language id, and both this object and its field are nullable.
  data class OnboardingData(
    @SerializedName("language_id") val languageId: Int?
  )

  // Read as id, name and code, all required by their types once the administrative_division object
  // is present.
  data class AdministrativeDivision(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String
  )

  // Uses Long for its id, unlike the Int ids elsewhere in this file, so values beyond the Int
  // range still fit.
  data class MasterPatient(
    @SerializedName("id") val id: Long
  )
}
