/*
 * Retrofit declaration of the patient account settings endpoints, returning RxJava types. Each
 * path embeds {patient}, which is filled from the patientId argument; fetch and sync both yield an
 * AccountSettingsResponse.
 */
package co.torravel.mivemex.preference.data.network

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AccountSettingsService {
    @GET(PUBLIC_API_PATIENT_ACCOUNT_SETTINGS)
    @Headers("Accept: application/json")
    fun getAccountSettings(@Path("patient") patientId: Long): Single<AccountSettingsResponse>

    /**
     * Same path as the GET; the request object becomes the JSON body.
     */
    @POST(PUBLIC_API_PATIENT_ACCOUNT_SETTINGS)
    @Headers("Accept: application/json")
    fun syncAccountSettings(@Path("patient") patientId: Long, @retrofit2.http.Body request: SyncAccountSettingsRequest): Single<AccountSettingsResponse>

    /**
     * Completable: only success or error matters, and any response body is ignored.
     */
    @PATCH(PUBLIC_API_PATIENT_RESEND_CONFIRMATION_INSTRUCTIONS)
    @Headers("Accept: application/json")
    fun resendConfirmationInstructions(@Path("patient") patientId: Long): Completable

    /**
     * These are const vals so they can be used as annotation arguments.
     */
    companion object {
        private const val PUBLIC_API_PATIENTS = "/v2/patients"
        private const val PUBLIC_API_PATIENT = "$PUBLIC_API_PATIENTS/{patient}"
        private const val PUBLIC_API_PATIENT_ACCOUNT_SETTINGS = "$PUBLIC_API_PATIENT/account_settings"
        private const val PUBLIC_API_PATIENT_RESEND_CONFIRMATION_INSTRUCTIONS = "$PUBLIC_API_PATIENT/resend_confirmation_instructions"
    }
}
