/*
 * Declares the two Retrofit POST calls that accept or decline the privacy policy, and both results
 * are typed as ConsentResponse.
 */
package co.torravel.mivemex.privacypolicy.network;

import gv.f_2;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ConsentService {

  String PUBLIC_API_CONSENTS = "/v2/consents";
  String PUBLIC_API_CONSENTS_ACCEPT_PRIVACY_POLICY = "/v2/consents/accept_privacy_policy";
  String PUBLIC_API_CONSENTS_DECLINE_PRIVACY_POLICY = "/v2/consents/decline_privacy_policy";

  /**
   * Accept sends AcceptPrivacyPolicyConsentRequest as the JSON body.
   */
  @Headers("Accept: application/json")
  @POST(PUBLIC_API_CONSENTS_ACCEPT_PRIVACY_POLICY)
  f_2<ConsentResponse> acceptPrivacyPolicy(@Body AcceptPrivacyPolicyConsentRequest request);

  /**
   * Decline sends no body, so the endpoint path alone tells the server which choice was made.
   */
  @Headers("Accept: application/json")
  @POST(PUBLIC_API_CONSENTS_DECLINE_PRIVACY_POLICY)
  f_2<ConsentResponse> declinePrivacyPolicy();
}
