/*
 * Declares the Retrofit endpoints for patients under /v2/patients: a paged, searchable list, one
 * patient's record, avatar upload, email change and an app-access analytics post. Each call
 * returns an RxJava Single or Completable, and no request is sent until it is subscribed. Paths
 * are built from the companion constants, and Retrofit fills {patient} from the patientId argument
 * of each call that takes one.
 */
package co.torravel.mivemex.patient.network.v2

import okhttp3.MultipartBody

import co.torravel.mivemex.patient.data.network.PatientRestAttributesResponse
import co.torravel.mivemex.patient.data.network.ProfessionalPatientsResponse
import co.torravel.mivemex.patient.data.network.SinglePatientResponse
import co.torravel.mivemex.patient.network.PatientRelationships
import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Single

interface PatientService {

    /**
     * All three query values are required. For example, page 2, limit 20 and search "ann" give
     * /v2/patients?page=2&limit=20&search=ann.
     */
    @GET(value = PUBLIC_API_PATIENTS)
    @Headers(value = ["Accept: application/json"])
    fun index(@Query("page") page: Int, @Query("limit") limit: Int, @Query("search") search: String): Single<ProfessionalPatientsResponse>

    @GET(value = PUBLIC_API_PATIENT)
    @Headers(value = ["Accept: application/json"])
    fun get(@Path("patient") patientId: Long): Single<RestResponse<RestElement<PatientRestAttributesResponse, PatientRelationships>>>

    /**
     * Multipart PATCH, so the caller builds the file part, including its form name and content
     * type.
     */
    @Headers(value = ["Accept: application/json"])
    @Multipart
    @PATCH(value = PUBLIC_API_PATIENT_EDIT_AVATAR)
    fun uploadAvatar(@Path("patient") patientId: Long, @Part file: MultipartBody.Part): Single<SinglePatientResponse>

    /**
     * Sends the request body as JSON with a PATCH, and a rejected change surfaces as an error on
     * the Single.
     */
    @Headers(value = ["Accept: application/json"])
    @PATCH(value = PUBLIC_API_PATIENT_EDIT_EMAIL)
    fun changeEmail(@Path("patient") patientId: Long, @Body requestBody: PatientEditEmailRequest): Single<SinglePatientResponse>

    /**
     * Completes with no body, so only success or failure reaches the caller.
     */
    @Headers(value = ["Accept: application/json"])
    @POST(value = PUBLIC_API_PATIENT_APP_ACCESS)
    fun sendAppAccessAnalytics(@Path("patient") patientId: Long, @Body requestBody: PatientAppAccessRequest): io.reactivex.rxjava3.core.Completable

    companion object {
        const val PUBLIC_API_PATIENTS = "/v2/patients"
        /**
         * Only sendAppAccessAnalytics uses this path, which resolves to
         * /v2/patients/{patient}/analytics/app_access.
         */
        private const val PUBLIC_API_PATIENT_APP_ACCESS = "$PUBLIC_API_PATIENTS/{patient}/analytics/app_access"
        /**
         * With a patientId of 42, Retrofit expands this to /v2/patients/42.
         */
        const val PUBLIC_API_PATIENT = "$PUBLIC_API_PATIENTS/{patient}"
        /**
         * Resolves to /v2/patients/{patient}/edit_avatar.
         */
        const val PUBLIC_API_PATIENT_EDIT_AVATAR = "$PUBLIC_API_PATIENT/edit_avatar"
        /**
         * Resolves to /v2/patients/{patient}/edit_email.
         */
        const val PUBLIC_API_PATIENT_EDIT_EMAIL = "$PUBLIC_API_PATIENT/edit_email"
    }
}
