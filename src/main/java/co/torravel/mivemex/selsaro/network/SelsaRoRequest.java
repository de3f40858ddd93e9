package co.torravel.mivemex.selsaro.network;

import wg.b_2;

/**
 * Mapping class, containing the info request for Consent
 */

public class SelsaRoRequest {

    /**
     * Only the consent type is part of this body; no patient id is sent.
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
