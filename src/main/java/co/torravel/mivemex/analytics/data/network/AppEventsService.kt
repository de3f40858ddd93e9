/*
 * Declares the Retrofit endpoints that upload analytics events. Onboarding events go to a fixed
 * path, while patient app events go to a path that holds the patient id. Each call returns a
 * Completable that sends the request when subscribed and ignores any response body.
 */
package co.torravel.mivemex.analytics.data.network

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Completable

interface AppEventsService {
    @Headers("Accept: application/json")
    @POST(PUBLIC_API_ONBOARDING_EVENTS)
    fun sendOnboardingEvents(@Body request: SendOnboardingEventsRequest): Completable

    @Headers("Accept: application/json")
    @POST(PUBLIC_API_PATIENT_APP_EVENTS)
    fun sendPatientAppEvents(@Path("patient_id") patientId: Long, @Body request: SendPatientAppEventsRequest): Completable

    companion object {
        /**
         * The leading slash makes Retrofit resolve these paths against the base URL's host,
         * dropping any path the base URL has.
         */
        private const val PUBLIC_API_ONBOARDING_EVENTS = "/v2/onboarding_events"
        private const val PUBLIC_API_PATIENT_APP_EVENTS = "/v2/patients/{patient_id}/app_events"
    }
}
