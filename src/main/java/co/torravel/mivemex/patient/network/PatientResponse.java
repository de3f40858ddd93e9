package co.torravel.mivemex.patient.network;

import co.torravel.mivemex.tag.network.TagResponse;
import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import q.h.c.q.b;

/**
 * Unlike PatientAttributes, this carries email, tags and workplace id. It has no authentication
 * token, metabolic or energy values, consents, privacy flag or external patient.
 */
@SuppressWarnings("unused")
public class PatientResponse extends BaseRestResponse {

    @b("address")
    private String mAddress;

    @b("avatar_url")
    private String mAvatarUrl;

    @b("avatar_url_with_host")
    private String mAvatarUrlWithHost;

    @b("birthdate")
    private String mBirthdate;

    /**
     * Flags are primitive, so a flag that was never set reads as false, that is, disabled.
     */
    @b("change_appointment_status_enabled")
    private boolean mChangeAppointmentStatusEnabled;

    @b("conversations_enabled")
    private boolean mConversationsEnabled;

    @b("country_of_residence_to_string")
    private String mCountryOfResidence;

    @b("email")
    private String mEmail;

    @b("has_fallback_avatar")
    private boolean mFallbackAvatar;

    @b("food_diary_enabled")
    private boolean mPrivaVexEnabled;

    /**
     * Boxed so an unset gender stays null instead of reading as zero.
     */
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

    @b("phone_number")
    private String mPhoneNumber;

    @b("process_number")
    private String mProcessNumber;

    /**
     * Returned as stored, so this may be null when no tags were set.
     * PatientAttributes.getPatientConsents, by contrast, never returns null.
     */
    @b("tags")
    private List<TagResponse> mTags;

    @b("vat_identifier")
    private String mVatIdentifier;

    @b("weight_registration_enabled")
    private boolean mWeightRegistrationEnabled;

    /**
     * Boxed Long, so a missing workplace stays null rather than reading as 0.
     */
    @b("workplace_id")
    private Long mWorkplaceId;

    @b("zip_code")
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
