/*
 * Holds the patient fields that Gson reads from a JSON attributes object, with each field bound to
 * its key by @SerializedName and exposed through a getter. Boxed fields such as mGender or
 * mBasalMetabolicRate stay null when their key is missing. The primitive boolean flags fall back
 * to false, so callers cannot tell an absent flag from a false one. Two getters do more than
 * return a field: getExternalPatient unwraps a nested element, and getPatientConsents builds a
 * filtered copy of the consent list.
 */
package co.torravel.mivemex.patient.network;

import co.torravel.mivemex.selsaro.network.SelsaRoResponse;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PatientAttributes extends RestAttributes {

    /**
     * Attributes of the nested external_patient element. Only its external entity id is read, and
     * callers reach it through getExternalPatient rather than through the element itself.
     */
    public class ExternalPatientAttributes extends RestAttributes {

        @SerializedName("external_entity_id")
        private Integer mExternalEntityId;

        public Integer getExternalEntityId() {
            return mExternalEntityId;
        }
    }

    @SerializedName("address")
    private String mAddress;

    @SerializedName("authentication_token")
    private String mAuthenticationToken;

    @SerializedName("avatar_url")
    private String mAvatarUrl;

    @SerializedName("avatar_url_with_host")
    private String mAvatarUrlWithHost;

    @SerializedName("basal_metabolic_rate")
    private Double mBasalMetabolicRate;

    /**
     * Carries the unit of mBasalMetabolicRate as an id; the rate value itself is never converted
     * here.
     */
    @SerializedName("basal_metabolic_rate_unit_id")
    private Integer mBasalMetabolicRateUnitId;

    @SerializedName("birthdate")
    private String mBirthdate;

    @SerializedName("change_appointment_status_enabled")
    private boolean mChangeAppointmentStatusEnabled;

    @SerializedName("conversations_enabled")
    private boolean mConversationsEnabled;

    @SerializedName("country_of_residence_to_string")
    private String mCountryOfResidence;

    /**
     * Kept as a whole element with attributes and relationships, as it appears in the JSON, though
     * only the attributes half is ever handed out.
     */
    @SerializedName("external_patient")
    private RestElement<ExternalPatientAttributes, PatientRelationships> mExternalPatient;

    @SerializedName("has_fallback_avatar")
    private boolean mFallbackAvatar;

    @SerializedName("food_diary_enabled")
    private boolean mPrivaVexEnabled;

    @SerializedName("gender")
    private Integer mGender;

    @SerializedName("health_identifier")
    private String mHealthIdentifier;

    @SerializedName("name")
    private String mName;

    @SerializedName("national_identifier")
    private String mNationalIdentifier;

    @SerializedName("occupation")
    private String mOccupation;

    @SerializedName("patient_consents")
    private List<SelsaRoResponse> mPatientConsents;

    @SerializedName("phone_number")
    private String mPhoneNumber;

    @SerializedName("privacy_policy_consented")
    private boolean mPrivacyPolicyConsented;

    @SerializedName("process_number")
    private String mProcessNumber;

    @SerializedName("recommended_daily_energy_expenditure")
    private Double mRecommendedDailyEnergyExpenditure;

    @SerializedName("vat_identifier")
    private String mVatIdentifier;

    @SerializedName("weight_registration_enabled")
    private boolean mWeightRegistrationEnabled;

    @SerializedName("zip_code")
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
     * Drops the relationships half of the element and returns only its attributes. The result is
     * null when the response had no external_patient object, so callers must check it before
     * reading the id.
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
     * Builds a fresh list on every call, so changes a caller makes to it never reach
     * mPatientConsents. A missing consent list yields an empty list rather than null.
     */
    public List<SelsaRoResponse> getPatientConsents() {
        List<SelsaRoResponse> patientConsents = new ArrayList<>();
        if (mPatientConsents != null) {
            Set<Integer> visitedConsentIds = new HashSet<>();
            // keeps only the first consent of each consent type
            for (SelsaRoResponse response : mPatientConsents) {
                // Input order is preserved. For consents whose type ids are 3, 5, 3 in that order,
                // the result holds the first two, and the later type-3 entry is skipped whatever
                // it contains.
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
