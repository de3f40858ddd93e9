/*
 * Holds one patient's profile as Gson fills it from a JSON reply, each field bound to the key in
 * its annotation and read back through a plain getter. Nothing is computed or checked here, and a
 * key absent from the reply leaves its field null.
 */
package co.torravel.mivemex.conversationpatient.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

public class ConversationPatientResponse extends BaseRestResponse {

    @SerializedName("name")
    private String mName;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("avatar_url")
    private String mAvatarUrl;

    /**
     * Boxed rather than int, so a missing or null gender stays null instead of reading as 0; the
     * workplace id below is boxed for the same reason.
     */
    @SerializedName("gender")
    private Integer mGender;

    @SerializedName("birthdate")
    private String mBirthdate;

    @SerializedName("country_of_residence_to_string")
    private String mCountryOfResidence;

    @SerializedName("workplace_id")
    private Long mWorkplaceId;

    @SerializedName("avatar_url_with_host")
    private String mAvatarUrlWithHost;

    @SerializedName("phone_number")
    private String mPhoneNumber;

    public String getName() {
        return mName;
    }

    public String getEmail() {
        return mEmail;
    }

    public Integer getGender() {
        return mGender;
    }

    public String getBirthdate() {
        return mBirthdate;
    }

    public String getCountryOfResidence() {
        return mCountryOfResidence;
    }

    public Long getWorkplaceId() {
        return mWorkplaceId;
    }

    public String getAvatarUrl() { return mAvatarUrl; }

    public String getAvatarUrlWithHost() { return mAvatarUrlWithHost; }

    public String getPhoneNumber() { return mPhoneNumber; }

}
