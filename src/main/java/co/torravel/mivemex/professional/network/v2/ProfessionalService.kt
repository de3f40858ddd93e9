/*
 * Declares Retrofit endpoints for professionals under the v2 API, each returning an RxJava Single
 * that emits the parsed response once or signals an error. Each @Path argument fills the matching
 * brace placeholder in the companion's path constants, and limit is sent as a query parameter.
 * Every call sends an Accept header asking for JSON.
 */
package co.torravel.mivemex.professional.network.v2

import co.torravel.mivemex.professional.network.ProfessionalAttributes
import co.torravel.mivemex.professional.network.ProfessionalRelationships
import co.torravel.mivemex.professional.network.SingleProfessionalResponse
import co.torravel.mivemex.evmenia.data.network.PatientProfessionalsRecommendationResponse
import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface ProfessionalService {
    /**
     * With patientId 42 and limit 5, the request goes to
     * /v2/patients/42/professionals/recommendations?limit=5.
     */
    @Headers(value = ["Accept: application/json"])
    @GET(PUBLIC_API_PATIENT_PROFESSIONALS_RECOMMENDATIONS)
    fun getProfessionalsRecommendations(
        @Path("patient") patientId: Long,
        @Query("limit") limit: Int
    ): Single<PatientProfessionalsRecommendationResponse>

    /**
     * The careTeamId argument fills the {professional} segment, so 7 requests /v2/professionals/7.
     */
    @Headers(value = ["Accept: application/json"])
    @GET(PUBLIC_API_PROFESSIONAL)
    fun get(@Path("professional") careTeamId: Long): Single<SingleProfessionalResponse>

    /**
     * Returns every professional of one patient as a list of elements, each pairing attributes
     * with relationships.
     */
    @Headers(value = ["Accept: application/json"])
    @GET(PUBLIC_API_PATIENT_PROFESSIONALS)
    fun getProfessionalsOfPatient(
        @Path("patient") patientId: Long
    ): Single<RestResponse<List<RestElement<ProfessionalAttributes, ProfessionalRelationships>>>>

    companion object {
        // The leading slash makes Retrofit resolve each path from the host root, dropping any path
        // segment in the base URL.
        private const val PUBLIC_API_PREFIX = "/v2"

        const val PUBLIC_API_PATIENT_PROFESSIONALS_RECOMMENDATIONS = "$PUBLIC_API_PREFIX/patients/{patient}/professionals/recommendations"
        const val PUBLIC_API_PROFESSIONAL = "$PUBLIC_API_PREFIX/professionals/{professional}"
        const val PUBLIC_API_PATIENT_PROFESSIONALS = "$PUBLIC_API_PREFIX/patients/{patient}/professionals"
    }
}
