/*
 * Gson model for a professional's attributes in a REST response: each field is filled from the
 * JSON key named in its @SerializedName and read back through a plain getter. The professional's
 * setting is embedded as a nested RestElement. getUpdatedAt merges the two records' timestamps, so
 * a change to either one counts as a change to the professional. ProfessionalSettingAttributes
 * holds the setting's flags and its notification settings, and converts those settings into
 * AppointmentNotificationSetting models when asked. A key missing from the JSON leaves its field
 * at the Java default: null for objects, 0 for ints and false for booleans.
 */
package co.torravel.mivemex.professional.network;

import appointment.notification.AppointmentNotificationSetting;

import co.torravel.mivemex.appointmentNotificationSetting.network.AppointmentNotificationSettingAttributes;
import co.torravel.mivemex.appointmentNotificationSetting.network.AppointmentNotificationSettingRelationships;
import co.torravel.mivemex.external_professional.network.ExternalProfessionalResponse;
import co.torravel.mivemex.util.restclient.response.BaseRelationships;
import co.torravel.mivemex.util.restclient.response.RestAttributes;
import co.torravel.mivemex.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import transition.ViewUtils;

public class ProfessionalAttributes extends RestAttributes {
    @SerializedName("name")
    private String mName;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("birthdate")
    private String mBirthdate;

    /**
     * Numeric code taken as sent; it reads 0 both when the key is absent and when the server sends
     * 0.
     */
    @SerializedName("gender")
    private int mGender;

    @SerializedName("country_of_residence_to_string")
    private String mCountryOfResidence;

    @SerializedName("zip_code")
    private String mZipCode;

    @SerializedName("email")
    private String mEmail;

    @SerializedName("avatar_url")
    private String mAvatarUrl;

    @SerializedName("status")
    private int mStatus;

    @SerializedName("phone_number")
    private String mPhoneNumber;

    @SerializedName("external_professional")
    private ExternalProfessionalResponse mExternalProfessional;

    /**
     * getUpdatedAt reads this element's attributes without a null check, so that method needs
     * "professional_setting" and its attributes present in the JSON.
     */
    @SerializedName("professional_setting")
    private RestElement<ProfessionalAttributes.ProfessionalSettingAttributes, ProfessionalRelationships>
            mProfessionalSetting;

    public String getAvatarUrl() {
        return mAvatarUrl;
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

    public ExternalProfessionalResponse getExternalProfessional() {

        return mExternalProfessional;
    }

    public int getGender() {
        return mGender;
    }

    public String getName() {
        return mName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public RestElement<ProfessionalSettingAttributes, ProfessionalRelationships>
    getProfessionalSetting() {
        return mProfessionalSetting;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Returns whichever of the professional's and its setting's update strings is later, so the
     * newer change wins. Example: if the professional was updated at T1 and the setting at a later
     * T2, the setting's string is returned; if the setting's time is equal or earlier, the
     * professional's is. If either string is null, no comparison is made and the professional's
     * own value, possibly null, is returned.
     */
    @Override
    public String getUpdatedAt() {
        String professionalUpdatedAt = super.getUpdatedAt();
        String professionalSettingsAttributesUpdatedAt = mProfessionalSetting.getAttributes().getUpdatedAt();

        if (professionalUpdatedAt != null && professionalSettingsAttributesUpdatedAt != null) {
            // Both strings are parsed and compared as Date values rather than as raw text. The
            // original, unparsed string is what the method returns.
            if (ViewUtils.toDate(ViewUtils.parseOffsetDateTime(professionalUpdatedAt)).before(
                    ViewUtils.toDate(ViewUtils.parseOffsetDateTime(professionalSettingsAttributesUpdatedAt)))) {
                return professionalSettingsAttributesUpdatedAt;
            }
        }

        return professionalUpdatedAt;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public static class ProfessionalSettingAttributes extends RestAttributes {

        /**
         * Raw notification-setting elements as deserialized; getAppointmentNotificationSettingList
         * converts them.
         */
        @SerializedName("appointment_notification_settings")
        private List<RestElement<AppointmentNotificationSettingAttributes, AppointmentNotificationSettingRelationships>> mAppointmentNotificationSetting;

        @SerializedName("conversations_enabled")
        private boolean mConversationsEnabled;

        @SerializedName("display_meal_analysis_to_patients")
        private boolean mDisplayMealAnalysis;

        public List<RestElement<AppointmentNotificationSettingAttributes, AppointmentNotificationSettingRelationships>> getAppointmentNotificationSetting() {
            return mAppointmentNotificationSetting;
        }

        /**
         * Builds a new list on each call by asking every element for its
         * AppointmentNotificationSetting model, keeping server order. An empty JSON array gives an
         * empty list. The loop needs the field to be non-null, that is, the key present in the
         * JSON.
         */
        public List<AppointmentNotificationSetting> getAppointmentNotificationSettingList() {
            List<AppointmentNotificationSetting> notificationSettingList = new ArrayList<>();

            for (RestElement<AppointmentNotificationSettingAttributes, AppointmentNotificationSettingRelationships> setting : mAppointmentNotificationSetting) {
                AppointmentNotificationSetting appointmentNotificationSetting = setting.getModel(
                        AppointmentNotificationSetting.class);
                notificationSettingList.add(appointmentNotificationSetting);
            }

            return notificationSettingList;
        }

        public boolean getConversationsEnabled() {
            return mConversationsEnabled;
        }

        public boolean getDisplayMealAnalysis() {
            return mDisplayMealAnalysis;
        }
    }

    public static class ProfessionalSettingRelationships extends BaseRelationships {

        public ProfessionalSettingRelationships() {
        }
    }
}
