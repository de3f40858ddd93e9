/*
 * Gson target for the remove call's reply: the patient_consents JSON array becomes a list holding
 * one SelsaRoResponse per element, and stays null when the key is missing.
 */
package co.torravel.mivemex.selsaro.network;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Mapping class, containing the info for RemoveSelsaRo response
 */
public class RemoveSelsaRoResponse extends BaseRestResponse {

    @SerializedName("patient_consents")
    private List<SelsaRoResponse> mSelsaRoResponses;

    public List<SelsaRoResponse> getSelsaRoResponses() {
        return mSelsaRoResponses;
    }

    public void setSelsaRoResponses(List<SelsaRoResponse> selsaRoResponses) {
        mSelsaRoResponses = selsaRoResponses;
    }

}
