package co.torravel.mivemex.selsaro.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Mapping class, containing the info for a Consent
 */
public class SelsaRoResponse extends BaseRestResponse {

    /**
     * The same "consent_type_id" name is used here as in SelsaRoRequest.
     */
    @SerializedName("consent_type_id")
    private int mConsentTypeId;

    public int getConsentTypeId() {
        return mConsentTypeId;
    }

    public void setConsentTypeId(int consentTypeId) {
        mConsentTypeId = consentTypeId;
    }
}
