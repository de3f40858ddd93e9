/*
 * Retrofit interface for per-patient professional endpoints, each returning an RxJava Single that
 * emits one parsed response or an error. All three paths extend one shared template, whose
 * {patient} and {professional} placeholders are filled from the @Path arguments, and each call
 * asks for JSON through its Accept header.
 */
package co.torravel.mivemex.syvaza.data.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface SyvaZaService {

    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PROFESSIONAL_INFORMATION)
    fun getInformation(
        @Path("patient") patientId: Long,
        @Path("professional") professionalId: Long,
    ): Single<SyvaZaResponse>

    /**
     * Both dates go out as plain strings in begin_date and end_date, so their format is whatever
     * the caller builds.
     */
    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PROFESSIONAL_COMPANY_SCHEDULE_AVAILABILITY)
    fun getCompanyScheduleAvailability(
        @Path("patient") patientId: Long,
        @Path("professional") professionalId: Long,
        @Query("begin_date") fromDate: String,
        @Query("end_date") toDate: String
    ): Single<ProfessionalScheduleAvailabilityResponse>

    /**
     * The Kotlin defaults mean a bare call asks for page 1 with three commented reviews, newest
     * first by date.
     */
    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PROFESSIONAL_REVIEWS)
    fun getProfessionalReviews(
        @Path("patient") patientId: Long,
        @Path("professional") professionalId: Long,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 3,
        @Query("order") order: String = "desc",
        @Query("sort_by") sortBy: String = "date",
        @Query("with_comment") withComment: Boolean = true
    ): Single<ProfessionalReviewsResponse>

    companion object {
        const val PUBLIC_API_PATIENT_PROFESSIONAL = "/v2/patients/{patient}/professionals/{professional}"
        const val PUBLIC_API_PROFESSIONAL_INFORMATION = "$PUBLIC_API_PATIENT_PROFESSIONAL/information"
        const val PUBLIC_API_PROFESSIONAL_COMPANY_SCHEDULE_AVAILABILITY = "$PUBLIC_API_PATIENT_PROFESSIONAL/company_schedule_availability"
        const val PUBLIC_API_PROFESSIONAL_REVIEWS = "$PUBLIC_API_PATIENT_PROFESSIONAL/professional_reviews"
    }
}
