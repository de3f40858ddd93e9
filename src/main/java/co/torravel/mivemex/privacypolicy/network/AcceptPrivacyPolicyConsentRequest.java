/*
 * Request body for accepting the privacy policy; the final field always serializes as
 * "operative_system_id": 0.
 */
package co.torravel.mivemex.privacypolicy.network;

import com.google.gson.annotations.SerializedName;

public class AcceptPrivacyPolicyConsentRequest {

  @SerializedName("operative_system_id")
  private final int mOperativeSystemId = 0;
}
