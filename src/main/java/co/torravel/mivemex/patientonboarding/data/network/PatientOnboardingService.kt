/*
 * Retrofit interface for the public patient onboarding endpoints. It has one GET that returns
 * nutrition goals and three POSTs that create a patient from an external company, a family or an
 * external entity. The sign-up calls return Completable, so callers only learn whether the call
 * succeeded or failed. All four paths are built from one shared prefix in the companion object.
 */
package co.torravel.mivemex.patientonboarding.data.network

import co.torravel.mivemex.fendavel.data.network.NutritionGoalsResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface PatientOnboardingService {

    @GET(PUBLIC_API_PATIENTS_ONBOARDING_NUTRITION_GOALS)
    @Headers("Accept: application/json")
    fun getNutritionGoals(
        @Query("company_id") companyId: Int?,
        @Query("country_code") countryCode: String?,
        @Query("external_entity_id") externalEntityId: String?
    ): Single<NutritionGoalsResponse>

    @POST(PUBLIC_API_PATIENTS_ONBOARDING_COMPANY_SIGN_UP)
    @Headers("Accept: application/json")
    fun createPatientFromExternalCompany(
        @retrofit2.http.Body request: PatientFromExternalCompanySignUpRequest
    ): Completable

    @POST(PUBLIC_API_PATIENTS_ONBOARDING_FAMILY_SIGN_UP)
    @Headers("Accept: application/json")
    fun createPatientFromFamily(@retrofit2.http.Body event: PatientFromFamilySignUpRequest): Completable

    /**
     * Posts to the bare sign_up path, while the other two sign-ups use company_sign_up and
     * family_sign_up.
     */
    @POST(PUBLIC_API_PATIENTS_ONBOARDING_SIGN_UP)
    @Headers("Accept: application/json")
    fun createPatientFromExternalEntity(
        @retrofit2.http.Body request: PatientFromExternalEntitySignUpRequest
    ): Completable

    companion object {

        /**
         * The leading slash makes Retrofit resolve each path against the host root of the base
         * URL, dropping any path the base URL has.
         */
        const val PUBLIC_API_ONBOARDING = "/v2/patients/onboarding"

        const val PUBLIC_API_PATIENTS_ONBOARDING_COMPANY_SIGN_UP = "$PUBLIC_API_ONBOARDING/company_sign_up"

        const val PUBLIC_API_PATIENTS_ONBOARDING_NUTRITION_GOALS = "$PUBLIC_API_ONBOARDING/nutrition_goals"

        const val PUBLIC_API_PATIENTS_ONBOARDING_FAMILY_SIGN_UP = "$PUBLIC_API_ONBOARDING/family_sign_up"

        const val PUBLIC_API_PATIENTS_ONBOARDING_SIGN_UP = "$PUBLIC_API_ONBOARDING/sign_up"
    }
}
