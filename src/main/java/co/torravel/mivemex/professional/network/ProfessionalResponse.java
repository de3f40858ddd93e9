/*
 * Gson model of a professional as a top-level response object. It carries the same JSON keys as
 * ProfessionalAttributes plus a subscription flag. Getters return the parsed fields directly; only
 * hasConversationsEnabled reaches into the nested setting element.
 */
package co.torravel.mivemex.professional.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;
import co.torravel.mivemex.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

public class ProfessionalResponse extends BaseRestResponse {
    @SerializedName("name")
    private String mName;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("birthdate")
    private String mBirthdate;

    @SerializedName("gender")
    private int mGenderId;

    @SerializedName("country_of_residence_to_string")
    private String mCountryOfResidence;

    @SerializedName("zip_code")
    private String mZipCode;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("avatar_url")
    private String mAvatarUrl;

    @SerializedName("status")
    private int mStatusId;

    @SerializedName("phone_number")
    private String mPhoneNumber;

    /**
     * Boxed, so a missing key stays null and can be told apart from an explicit false; callers of
     * isSubscriptionActivated must handle null.
     */
    @SerializedName("subscription_active")
    private Boolean mIsSubscriptionActive;

    @SerializedName("professional_setting")
    private RestElement<ProfessionalAttributes.ProfessionalSettingAttributes, ProfessionalRelationships> mProfessionalSetting;

    public String getName() {
        return mName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getBirthdate() {
        return mBirthdate;
    }

    public int getGenderId() {
        return mGenderId;
    }

    public String getCountryOfResidence() {
        return mCountryOfResidence;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public int getStatusId() {
        return mStatusId;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public Boolean isSubscriptionActivated() {
        return mIsSubscriptionActive;
    }

    /**
     * Boxes the setting's primitive flag, so the result itself is never null. The call does need
     * "professional_setting" and its attributes present in the JSON.
     */
    public Boolean hasConversationsEnabled() {
        return this.mProfessionalSetting.getAttributes().getConversationsEnabled();
    }
}
