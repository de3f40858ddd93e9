/*
 * Declares Retrofit endpoints for patient consents; each call returns an RxJava Observable that
 * performs the POST when subscribed and emits the parsed JSON reply.
 */
package co.torravel.mivemex.selsaro.network;

import rx.Observable;

import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

public interface SelsaRoService {

    String PUBLIC_API_PATIENT_CONSENTS_ACCEPT = "/v2/patient_consents/accept";
    String PUBLIC_API_PATIENT_CONSENTS_REJECT = "/v2/patient_consents/remove";
    String PUBLIC_API_PATIENT_CONSENTS = "/v2/patient_consents";

    /**
     * Accept and remove both POST the same SelsaRoRequest body and ask for a JSON reply.
     */
    @POST(PUBLIC_API_PATIENT_CONSENTS_ACCEPT)
    @Headers("Accept: application/json")
    Observable<AcceptSelsaRoResponse> acceptSelsaRo(
            @Body SelsaRoRequest request);

    /**
     * The REJECT constant holds the remove path, and its reply is parsed as a list of consents
     * rather than a single one.
     */
    @POST(PUBLIC_API_PATIENT_CONSENTS_REJECT)
    @Headers("Accept: application/json")
    Observable<RemoveSelsaRoResponse> removeSelsaRo(
            @Body SelsaRoRequest request);

}
