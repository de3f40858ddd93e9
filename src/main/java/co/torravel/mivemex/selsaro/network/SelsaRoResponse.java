package co.torravel.mivemex.selsaro.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import wg.b_2;

/**
 * Mapping class, containing the info for a Consent
 */
public class SelsaRoResponse extends BaseRestResponse {

    /**
     * The same "consent_type_id" name is used here as in SelsaRoRequest.
     */
    @b_2("consent_type_id")
    private int mConsentTypeId;

    public int getConsentTypeId() {
        return mConsentTypeId;
    }

    public void setConsentTypeId(int consentTypeId) {
        mConsentTypeId = consentTypeId;
    }
}
