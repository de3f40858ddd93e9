package co.torravel.mivemex.campaign.network;

import co.torravel.mivemex.util.restclient.response.RestElement;

import wg.b_2;

/**
 * getCampaignResponse returns null when no payload was set.
 */
public class FirebaseCampaignRestElement extends RestElement {

    @b_2("payload")
    private CampaignPayload mCampaignResponse;

    public CampaignPayload getCampaignResponse() {
        return mCampaignResponse;
    }

    /**
     * Static, so it is built without an enclosing element. Each getter returns null when its value
     * is unset.
     */
    public static class CampaignPayload {

        @b_2("alias")
        private String mAlias;

        @b_2("body")
        private String mBody;

        @b_2("click_action")
        private String mClickAction;

        @b_2("title")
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
