/*
 * Maps a patient object from a flat JSON response onto fields with Gson, one @SerializedName key
 * per field, read back through plain getters with no conversion. It shares most keys with
 * PatientAttributes but also carries email, tags and a workplace id. It lacks the authentication
 * token, consents, metabolic values and external patient link. Missing keys leave boxed and object
 * fields null and boolean flags false.
 */
package co.torravel.mivemex.patient.network;

import co.torravel.mivemex.tag.network.TagResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PatientResponse extends BaseRestResponse {

    @SerializedName("address")
    private String mAddress;

    @SerializedName("avatar_url")
    private String mAvatarUrl;

    @SerializedName("avatar_url_with_host")
    private String mAvatarUrlWithHost;

    @SerializedName("birthdate")
    private String mBirthdate;

    @SerializedName("change_appointment_status_enabled")
    private boolean mChangeAppointmentStatusEnabled;

    @SerializedName("conversations_enabled")
    private boolean mConversationsEnabled;

    @SerializedName("country_of_residence_to_string")
    private String mCountryOfResidence;

    /**
     * Present only in this response type; PatientAttributes has no email field.
     */
    @SerializedName("email")
    private String mEmail;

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

    @SerializedName("phone_number")
    private String mPhoneNumber;

    @SerializedName("process_number")
    private String mProcessNumber;

    /**
     * Each tag is a nested TagResponse object filled by the same Gson pass.
     */
    @SerializedName("tags")
    private List<TagResponse> mTags;

    @SerializedName("vat_identifier")
    private String mVatIdentifier;

    @SerializedName("weight_registration_enabled")
    private boolean mWeightRegistrationEnabled;

    /**
     * Read as a Long, so a workplace id is not narrowed to int range.
     */
    @SerializedName("workplace_id")
    private Long mWorkplaceId;

    @SerializedName("zip_code")
    private String mZipCode;

    public String getAddress() {
        return mAddress;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public String getAvatarUrlWithHost() {
        return mAvatarUrlWithHost;
    }

    public String getBirthdate() {
        return mBirthdate;
    }

    public String getCountryOfResidence() {
        return mCountryOfResidence;
    }

    public String getEmail() {
        return mEmail;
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

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getProcessNumber() {
        return mProcessNumber;
    }

    /**
     * Returns the stored list itself, or null when the JSON had no tags key. Unlike
     * PatientAttributes.getPatientConsents, it neither copies nor filters.
     */
    public List<TagResponse> getTags() {
        return mTags;
    }

    public String getVatIdentifier() {
        return mVatIdentifier;
    }

    public Long getWorkplaceId() {
        return mWorkplaceId;
    }

    public String getZipCode() {
        return mZipCode;
    }

    /**
     * The boolean getters here return false both for an explicit false and for a key the server
     * left out.
     */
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

    public boolean isWeightRegistrationEnabled() {
        return mWeightRegistrationEnabled;
    }
}
