/*
 * Retrofit calls that fetch one professional's appointments. Both methods share the endpoint,
 * filters and ordering, and differ only in whether they send an after or a before Date.
 */
package co.torravel.mivemex.professionalappointment.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Date

interface ProfessionalAppointmentsService {

    /**
     * professionalId fills {professional_id}, so id 42 is requested at
     * /v2/professionals/42/appointments, with the other arguments sent as query parameters.
     */
    @GET(PUBLIC_API_PROFESSIONAL_APPOINTMENTS)
    fun getNextAppointments(
        @Path("professional_id") professionalId: Long,
        @Query("limit") limit: Int,
        @Query("active") active: Boolean,
        @Query("not_canceled") notCanceled: Boolean,
        @Query("order_by") orderBy: String,
        @Query("order_direction") orderDirection: String,
        @Query("after") after: Date
    ): Single<ProfessionalAppointmentsResponse>

    @GET(PUBLIC_API_PROFESSIONAL_APPOINTMENTS)
    fun getPreviousAppointments(
        @Path("professional_id") professionalId: Long,
        @Query("limit") limit: Int,
        @Query("active") active: Boolean,
        @Query("not_canceled") notCanceled: Boolean,
        @Query("order_by") orderBy: String,
        @Query("order_direction") orderDirection: String,
        @Query("before") before: Date
    ): Single<ProfessionalAppointmentsResponse>

    companion object {
        // The leading slash makes Retrofit resolve this path against the base URL's host only,
        // dropping any path segment the base URL carries.
        private const val PUBLIC_API_PROFESSIONAL = "/v2/professionals/{professional_id}"
        private const val PUBLIC_API_PROFESSIONAL_APPOINTMENTS = "$PUBLIC_API_PROFESSIONAL/appointments"
    }
}
