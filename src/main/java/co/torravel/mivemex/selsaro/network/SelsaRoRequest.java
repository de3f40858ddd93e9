/*
 * Body sent by both consent calls; Gson writes it as a JSON object whose only key is
 * consent_type_id, which is 0 unless set.
 */
package co.torravel.mivemex.selsaro.network;

import com.google.gson.annotations.SerializedName;

/**
 * Mapping class, containing the info request for Consent
 */

public class SelsaRoRequest {

    @SerializedName("consent_type_id")
    private int mConsentTypeId;

    public int getConsentTypeId() {
        return mConsentTypeId;
    }

    public void setConsentTypeId(int consentTypeId) {
        mConsentTypeId = consentTypeId;
    }

}
