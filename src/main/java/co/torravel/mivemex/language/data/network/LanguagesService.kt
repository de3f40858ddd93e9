/*
 * Declares the Retrofit call that fetches the languages offered for appointments, built from the
 * onboarding path constants in the companion object.
 */
package co.torravel.mivemex.language.data.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LanguagesService {
    @Headers("Accept: application/json")
    @GET(PUBLIC_API_PATIENTS_ONBOARDING_AVAILABLE_APPOINTMENT_LANGUAGES)
    fun getAvailableLanguagesForAppointment(
        @Query("company_id") companyId: Int?,
        @Query("country_code") countryCode: String?,
        @Query("external_entity_id") externalEntityId: String?,
    ): Single<LanguagesResponse>

    companion object {
        @Deprecated("")
        const val PUBLIC_API_ONBOARDING = "/v2/patients/onboarding"

        @Deprecated("")
        const val PUBLIC_API_PATIENTS_ONBOARDING_AVAILABLE_APPOINTMENT_LANGUAGES =
            "$PUBLIC_API_ONBOARDING/available_appointment_languages"
    }
}
