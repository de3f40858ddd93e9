package co.torravel.mivemex.patient.network.v2

import Ii.y_2

import co.torravel.mivemex.patient.data.network.PatientRestAttributesResponse
import co.torravel.mivemex.patient.data.network.ProfessionalPatientsResponse
import co.torravel.mivemex.patient.data.network.SinglePatientResponse
import co.torravel.mivemex.patient.network.PatientRelationships
import co.torravel.mivemex.util.restclient.response.RestElement
import co.torravel.mivemex.util.restclient.response.RestResponse

import retrofit2.http.Body
import lj.f_2
import retrofit2.http.Headers
import lj.l_2
import lj.n_2
import retrofit2.http.POST
import retrofit2.http.Path
import lj.t_2

import io.reactivex.rxjava3.core.Single

interface PatientService {

    /**
     * Paged patient list; page, limit and search are non-null, so all three always go as query
     * parameters.
     */
    @f_2(value = PUBLIC_API_PATIENTS)
    @Headers(value = ["Accept: application/json"])
    fun index(@t_2("page") page: Int, @t_2("limit") limit: Int, @t_2("search") search: String): Single<ProfessionalPatientsResponse>

    @f_2(value = PUBLIC_API_PATIENT)
    @Headers(value = ["Accept: application/json"])
    fun get(@Path("patient") patientId: Long): Single<RestResponse<RestElement<PatientRestAttributesResponse, PatientRelationships>>>

    /**
     * Multipart upload where the file part is the body, so the patient id goes in the path.
     */
    @Headers(value = ["Accept: application/json"])
    @l_2
    @n_2(value = PUBLIC_API_PATIENT_EDIT_AVATAR)
    fun uploadAvatar(@Path("patient") patientId: Long, @lj.q_2 file: y_2.c_2): Single<SinglePatientResponse>

    /**
     * Email change carries the current password in the body; {patient} is filled from patientId.
     */
    @Headers(value = ["Accept: application/json"])
    @n_2(value = PUBLIC_API_PATIENT_EDIT_EMAIL)
    fun changeEmail(@Path("patient") patientId: Long, @Body requestBody: PatientEditEmailRequest): Single<SinglePatientResponse>

    /**
     * The only POST here, and unlike the other calls it returns no patient payload.
     */
    @Headers(value = ["Accept: application/json"])
    @POST(value = PUBLIC_API_PATIENT_APP_ACCESS)
    fun sendAppAccessAnalytics(@Path("patient") patientId: Long, @Body requestBody: PatientAppAccessRequest): xh.a_2

    companion object {
        const val PUBLIC_API_PATIENTS = "/v2/patients"
        /**
         * Every path nests on PUBLIC_API_PATIENTS, so changing it moves all endpoints; edit_email
         * resolves to /v2/patients/{patient}/edit_email.
         */
        private const val PUBLIC_API_PATIENT_APP_ACCESS = "$PUBLIC_API_PATIENTS/{patient}/analytics/app_access"
        const val PUBLIC_API_PATIENT = "$PUBLIC_API_PATIENTS/{patient}"
        const val PUBLIC_API_PATIENT_EDIT_AVATAR = "$PUBLIC_API_PATIENT/edit_avatar"
        const val PUBLIC_API_PATIENT_EDIT_EMAIL = "$PUBLIC_API_PATIENT/edit_email"
    }
}
