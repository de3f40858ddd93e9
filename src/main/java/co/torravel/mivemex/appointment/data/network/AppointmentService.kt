/*
 * Retrofit interface for the version 2 patient appointment endpoints, each returning a Single that
 * wraps the server's RestResponse. The patient id fills the {patient} path segment in every call,
 * and cancel and confirm also fill {appointment}.
 */
package co.torravel.mivemex.appointment.data.network

import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path

interface AppointmentService {

    /**
     * Lists all appointments of the patient as REST elements.
     */
    @GET(PUBLIC_API_PATIENT_APPOINTMENTS)
    @Headers("Accept: application/json")
    fun index(@Path("patient") patient: Long): Single<RestResponse<List<RestElement<AppointmentAttributes, AppointmentRelationships>>>>

    /**
     * Cancel sends the CancelAppointmentRequest as the PATCH body, while confirm sends no body.
     * Both return the single updated appointment rather than a list.
     */
    @PATCH(PUBLIC_API_APPOINTMENT_CANCEL)
    @Headers("Accept: application/json")
    fun cancelAppointment(
        @Path("patient") patient: Long,
        @Path("appointment") appointment: Long,
        @Body request: CancelAppointmentRequest
    ): Single<RestResponse<RestElement<AppointmentAttributes, AppointmentRelationships>>>

    @PATCH(PUBLIC_API_APPOINTMENT_CONFIRM)
    @Headers("Accept: application/json")
    fun confirmAppointment(
        @Path("patient") patient: Long,
        @Path("appointment") appointment: Long
    ): Single<RestResponse<RestElement<AppointmentAttributes, AppointmentRelationships>>>

    companion object {
        private const val PUBLIC_API_PATIENT_APPOINTMENTS = "/v2/patients/{patient}/appointments"
        private const val PUBLIC_API_APPOINTMENT_CANCEL = "/v2/patients/{patient}/appointments/{appointment}/cancel"
        private const val PUBLIC_API_APPOINTMENT_CONFIRM = "/v2/patients/{patient}/appointments/{appointment}/confirm"
    }
}
