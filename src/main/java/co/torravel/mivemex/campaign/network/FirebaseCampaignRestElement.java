/*
 * Gson target for a REST element whose payload object carries four strings: alias, body,
 * click_action and title. getCampaignResponse exposes that payload and returns null when the
 * payload key is missing.
 */
package co.torravel.mivemex.campaign.network;

import co.torravel.mivemex.util.restclient.response.RestElement;

import com.google.gson.annotations.SerializedName;

public class FirebaseCampaignRestElement extends RestElement {

    @SerializedName("payload")
    private CampaignPayload mCampaignResponse;

    public CampaignPayload getCampaignResponse() {
        return mCampaignResponse;
    }

    /**
     * Each field is filled from one JSON key through its SerializedName and is read back only
     * through its getter.
     */
    public static class CampaignPayload {

        @SerializedName("alias")
        private String mAlias;

        @SerializedName("body")
        private String mBody;

        @SerializedName("click_action")
        private String mClickAction;

        @SerializedName("title")
        private String mTitle;

        public String getAlias() {
            return mAlias;
        }

        public String getBody() {
            return mBody;
        }

        public String getClickAction() {
            return mClickAction;
        }

        public String getTitle() {
            return mTitle;
        }
    }
}
