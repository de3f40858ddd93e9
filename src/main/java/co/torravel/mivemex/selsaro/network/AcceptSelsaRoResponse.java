/*
 * Gson target for the accept call's reply: the single JSON object under patient_consent becomes a
 * SelsaRoResponse, or stays null when the key is absent; the setter allows building one by hand.
 */
package co.torravel.mivemex.selsaro.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Mappping class, containing the info for AcceptSelsaRo request response
 */
public class AcceptSelsaRoResponse extends BaseRestResponse {

    @SerializedName("patient_consent")
    private SelsaRoResponse mSelsaRoResponse;

    public SelsaRoResponse getSelsaRoResponse() {
        return mSelsaRoResponse;
    }

    public void setSelsaRoResponse(SelsaRoResponse selsaRoResponse) {
        mSelsaRoResponse = selsaRoResponse;
    }

}
