package co.torravel.mivemex.patient.network;

import co.torravel.mivemex.selsaro.network.SelsaRoResponse;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import q.h.c.q.b;

/**
 * Primitive boolean flags read false when unset, while boxed numbers and strings may be null.
 * Callers must null-check everything except the is/has getters.
 */
@SuppressWarnings("unused")
public class PatientAttributes extends RestAttributes {

    /**
     * Attributes of the linked external patient. They are reachable only through
     * getExternalPatient.
     */
    public class ExternalPatientAttributes extends RestAttributes {

        @b("external_entity_id")
        private Integer mExternalEntityId;

        public Integer getExternalEntityId() {
            return mExternalEntityId;
        }
    }

    @b("address")
    private String mAddress;

    @b("authentication_token")
    private String mAuthenticationToken;

    @b("avatar_url")
    private String mAvatarUrl;

    @b("avatar_url_with_host")
    private String mAvatarUrlWithHost;

    /**
     * The rate has a separate unit id field, so read both together when converting or displaying
     * it.
     */
    @b("basal_metabolic_rate")
    private Double mBasalMetabolicRate;

    @b("basal_metabolic_rate_unit_id")
    private Integer mBasalMetabolicRateUnitId;

    @b("birthdate")
    private String mBirthdate;

    @b("change_appointment_status_enabled")
    private boolean mChangeAppointmentStatusEnabled;

    @b("conversations_enabled")
    private boolean mConversationsEnabled;

    @b("country_of_residence_to_string")
    private String mCountryOfResidence;

    /**
     * Kept wrapped in a RestElement with its relationships; only the attributes are exposed.
     */
    @b("external_patient")
    private RestElement<ExternalPatientAttributes, PatientRelationships> mExternalPatient;

    @b("has_fallback_avatar")
    private boolean mFallbackAvatar;

    @b("food_diary_enabled")
    private boolean mPrivaVexEnabled;

    @b("gender")
    private Integer mGender;

    @b("health_identifier")
    private String mHealthIdentifier;

    @b("name")
    private String mName;

    @b("national_identifier")
    private String mNationalIdentifier;

    @b("occupation")
    private String mOccupation;

    @b("patient_consents")
    private List<SelsaRoResponse> mPatientConsents;

    @b("phone_number")
    private String mPhoneNumber;

    @b("privacy_policy_consented")
    private boolean mPrivacyPolicyConsented;

    @b("process_number")
    private String mProcessNumber;

    @b("recommended_daily_energy_expenditure")
    private Double mRecommendedDailyEnergyExpenditure;

    @b("vat_identifier")
    private String mVatIdentifier;

    @b("weight_registration_enabled")
    private boolean mWeightRegistrationEnabled;

    @b("zip_code")
    private String mZipCode;

    public String getAddress() {
        return mAddress;
    }

    public String getAuthenticationToken() {
        return mAuthenticationToken;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public String getAvatarUrlWithHost() { return mAvatarUrlWithHost; }

    public Double getBasalMetabolicRate() {
        return mBasalMetabolicRate;
    }

    public Integer getBasalMetabolicRateUnitId() {
        return mBasalMetabolicRateUnitId;
    }

    public String getBirthdate() {
        return mBirthdate;
    }

    public String getCountryOfResidence() {
        return mCountryOfResidence;
    }

    /**
     * Returns null when no external patient element is present, rather than an empty attributes
     * object.
     */
    public ExternalPatientAttributes getExternalPatient() {
        return (mExternalPatient != null) ? mExternalPatient.getAttributes() : null;
    }

    public Integer getGender() {
        return mGender;
    }

    public String getHealthIdentifier() {
        return mHealthIdentifier;
    }

    public String getName() {
        return mName;
    }

    public String getNationalIdentifier() {
        return mNationalIdentifier;
    }

    public String getOccupation() {
        return mOccupation;
    }

    /**
     * Always returns a new list, empty when there are no consents, so callers need no null check
     * and edits never reach the stored list. Order is preserved. For consent type ids [1, 2, 1],
     * the result holds the first two entries.
     */
    public List<SelsaRoResponse> getPatientConsents() {
        List<SelsaRoResponse> patientConsents = new ArrayList<>();
        if (mPatientConsents != null) {
            // Consent type ids already taken. The HashSet keeps each lookup constant-time, so the
            // pass stays linear in the number of consents.
            Set<Integer> visitedConsentIds = new HashSet<>();
            // keeps only the first consent of each consent type
            for (SelsaRoResponse response : mPatientConsents) {
                if (!visitedConsentIds.contains(response.getConsentTypeId())) {
                    patientConsents.add(response);
                    visitedConsentIds.add(response.getConsentTypeId());
                }
            }
        }
        return patientConsents;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getProcessNumber() {
        return mProcessNumber;
    }

    public Double getRecommendedDailyEnergyExpenditure() {
        return mRecommendedDailyEnergyExpenditure;
    }

    public String getVatIdentifier() {
        return mVatIdentifier;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public boolean hasFallbackAvatar() {
        return mFallbackAvatar;
    }

    public boolean isChangeAppointmentStatusEnabled() {
        return mChangeAppointmentStatusEnabled;
    }

    public boolean isConversationsEnabled() {
        return mConversationsEnabled;
    }

    public boolean isPrivaVexEnabled() {
        return mPrivaVexEnabled;
    }

    public boolean isPrivacyPolicyConsented() { return mPrivacyPolicyConsented; }

    public boolean isWeightRegistrationEnabled() {
        return mWeightRegistrationEnabled;
    }
}
