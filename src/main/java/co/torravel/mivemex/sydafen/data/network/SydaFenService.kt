/*
 * Retrofit interface with three GET calls, each scoped to a patient id placed in the {patient}
 * path segment. Each call returns an RxJava Single of its parsed response. The search call also
 * takes paging, sort and filter query values.
 */
package co.torravel.mivemex.sydafen.data.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface SydaFenService {

    /**
     * Each list parameter with a "[]" key is sent by Retrofit as one repeated query pair per
     * element. For example, expertiseIds [3, 5] gives
     * filter_expertise_ids[]=3&filter_expertise_ids[]=5. An empty list adds no pair for that key.
     */
    @Headers("Accept: application/json")
    @GET("/v2/patients/{patient}/professionals/search")
    fun searchProfessionals(
        @Path("patient") patientId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("sort_by") sortBy: String,
        @Query("filter_expertise_ids[]") expertiseIds: List<Int>,
        @Query("filter_spoken_language_ids[]") spokenLanguageIds: List<Int>,
        @Query("filter_country_ids[]") countryIds: List<Int>
    ): Single<ProfessionalsSearchResponse>

    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PROFESSIONAL_COUNTRIES)
    fun getAvailableCountries(
        @Path("patient") patientId: Long
    ): Single<ProfessionalAvailableCountriesResponse>

    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PROFESSIONAL_FIELDS_OF_EXPERTISE)
    fun getFieldsOfExpertise(
        @Path("patient") patientId: Long
    ): Single<ProfessionalFieldsOfExpertiseResponse>

    companion object {
        const val PUBLIC_API_PROFESSIONAL_COUNTRIES = "/v2/patients/{patient}/professionals/available_countries"
        const val PUBLIC_API_PROFESSIONAL_FIELDS_OF_EXPERTISE =
            "/v2/patients/{patient}/professionals/available_fields_of_expertise"
        // Matches the path written out in searchProfessionals' @GET annotation.
        const val PUBLIC_API_PROFESSIONAL_SEARCH = "/v2/patients/{patient}/professionals/search"
    }
}
