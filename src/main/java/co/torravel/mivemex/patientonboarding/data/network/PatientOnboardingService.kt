package co.torravel.mivemex.patientonboarding.data.network

import co.torravel.mivemex.fendavel.data.network.NutritionGoalsResponse
import lj.f_2
import retrofit2.http.Headers
import retrofit2.http.POST
import lj.t_2
import xh.a_2
import io.reactivex.rxjava3.core.Single

interface PatientOnboardingService {

    @f_2(PUBLIC_API_PATIENTS_ONBOARDING_NUTRITION_GOALS)
    @Headers("Accept: application/json")
    fun getNutritionGoals(
        @t_2("company_id") companyId: Int?,
        @t_2("country_code") countryCode: String?,
        @t_2("external_entity_id") externalEntityId: String?
    ): Single<NutritionGoalsResponse>

    @POST(PUBLIC_API_PATIENTS_ONBOARDING_COMPANY_SIGN_UP)
    @Headers("Accept: application/json")
    fun createPatientFromExternalCompany(
        @retrofit2.http.Body request: PatientFromExternalCompanySignUpRequest
    ): a_2

    @POST(PUBLIC_API_PATIENTS_ONBOARDING_FAMILY_SIGN_UP)
    @Headers("Accept: application/json")
    fun createPatientFromFamily(@retrofit2.http.Body event: PatientFromFamilySignUpRequest): a_2

    @POST(PUBLIC_API_PATIENTS_ONBOARDING_SIGN_UP)
    @Headers("Accept: application/json")
    fun createPatientFromExternalEntity(
        @retrofit2.http.Body request: PatientFromExternalEntitySignUpRequest
    ): a_2

    /**
     * These must stay const val because annotation arguments must be compile-time constants.
     * Templates built only from other consts stay constant.
     */
    companion object {

        /**
         * Every endpoint path is built from this prefix. For example, family sign-up resolves to
         * "/v2/patients/onboarding/family_sign_up".
         */
        const val PUBLIC_API_ONBOARDING = "/v2/patients/onboarding"

        const val PUBLIC_API_PATIENTS_ONBOARDING_COMPANY_SIGN_UP = "$PUBLIC_API_ONBOARDING/company_sign_up"

        const val PUBLIC_API_PATIENTS_ONBOARDING_NUTRITION_GOALS = "$PUBLIC_API_ONBOARDING/nutrition_goals"

        const val PUBLIC_API_PATIENTS_ONBOARDING_FAMILY_SIGN_UP = "$PUBLIC_API_ONBOARDING/family_sign_up"

        const val PUBLIC_API_PATIENTS_ONBOARDING_SIGN_UP = "$PUBLIC_API_ONBOARDING/sign_up"
    }
}
