/*
 * Declares Retrofit POST calls that accept or remove one consent type. Each call sends a
 * SelsaRoRequest JSON body and emits the parsed reply once as an Rx Single.
 */
package co.torravel.mivemex.selsaro.data.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.Headers

interface SelsaRoService {

  @Headers("Accept: application/json")
  @POST(PUBLIC_API_PATIENT_CONSENTS_ACCEPT)
  fun acceptSelsaRo(@Body request: SelsaRoRequest): Single<SingleSelsaRoResponse>

  /**
   * Removal replies with the full consent list, not a single consent.
   */
  @Headers("Accept: application/json")
  @POST(PUBLIC_API_PATIENT_CONSENTS_REJECT)
  fun removeSelsaRo(@Body request: SelsaRoRequest): Single<PatientConsentsResponse>

  companion object {
    private const val PUBLIC_API_PATIENT_CONSENTS = "/v2/patient_consents"
    private const val PUBLIC_API_PATIENT_CONSENTS_ACCEPT = "$PUBLIC_API_PATIENT_CONSENTS/accept"
    private const val PUBLIC_API_PATIENT_CONSENTS_REJECT = "$PUBLIC_API_PATIENT_CONSENTS/remove"
  }

}
