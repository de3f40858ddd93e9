/*
 * Gson maps the JSON "consent" object into ConsentBodyResponse, which extends BaseRestResponse and
 * carries the privacy_policy_consented flag.
 */
package co.torravel.mivemex.privacypolicy.network;

import com.google.gson.annotations.SerializedName;

import co.torravel.mivemex.util.restclient.response.BaseRestResponse;

public class ConsentResponse {

  @SerializedName("consent") private ConsentBodyResponse mConsent;

  public ConsentBodyResponse getConsent() {
    return mConsent;
  }

  public void setConsent(ConsentBodyResponse consent) {
    mConsent = consent;
  }

  public static class ConsentBodyResponse extends BaseRestResponse {

    /**
     * Stays false when the key is absent from the JSON, because a primitive boolean cannot be
     * null.
     */
    @SerializedName("privacy_policy_consented") private boolean mPrivacyPolicyConsented;

    public boolean isPrivacyPolicyConsented() {
      return mPrivacyPolicyConsented;
    }

    public void setPrivacyPolicyConsented(boolean privacyPolicyConsented) {
      mPrivacyPolicyConsented = privacyPolicyConsented;
    }
  }
}
