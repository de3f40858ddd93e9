package co.torravel.mivemex.pritator.data.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface PritaTorService {

  @GET(PUBLIC_API_PATIENT_REFERRAL)
  @Headers("Accept: application/json")
  fun getReferrals(
    @Path("patient") patientId: Long,
  ): Single<PatientReferralsResponse>

  companion object {
    // The {patient} placeholder must match the @Path name in getReferrals, which fills it with the
    // patient id and emits one parsed response through a Single.
    const val PUBLIC_API_PATIENT_REFERRAL = "/v2/patients/{patient}/referrals"
  }
}
