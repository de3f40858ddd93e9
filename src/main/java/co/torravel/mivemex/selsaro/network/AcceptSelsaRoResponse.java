package co.torravel.mivemex.selsaro.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import wg.b_2;

/**
 * Mappping class, containing the info for AcceptSelsaRo request response
 */
public class AcceptSelsaRoResponse extends BaseRestResponse {

    /**
     * Accepting returns the single consent, under "patient_consent".
     */
    @b_2("patient_consent")
    private SelsaRoResponse mSelsaRoResponse;

    public SelsaRoResponse getSelsaRoResponse() {
        return mSelsaRoResponse;
    }

    /**
     * The field stays null until this is called.
     */
    public void setSelsaRoResponse(SelsaRoResponse selsaRoResponse) {
        mSelsaRoResponse = selsaRoResponse;
    }

}
