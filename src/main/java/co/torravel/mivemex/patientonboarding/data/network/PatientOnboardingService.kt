package co.torravel.mivemex.patientonboarding.data.network

import co.torravel.mivemex.fendavel.data.network.NutritionGoalsResponse
import lj.f_2
import lj.k_2
import lj.o_2
import lj.t_2
import xh.a_2
import xh.q_2

interface PatientOnboardingService {

    @f_2(PUBLIC_API_PATIENTS_ONBOARDING_NUTRITION_GOALS)
    @k_2("Accept: application/json")
    fun getNutritionGoals(
        @t_2("company_id") companyId: Int?,
        @t_2("country_code") countryCode: String?,
        @t_2("external_entity_id") externalEntityId: String?
    ): q_2<NutritionGoalsResponse>

    @o_2(PUBLIC_API_PATIENTS_ONBOARDING_COMPANY_SIGN_UP)
    @k_2("Accept: application/json")
    fun createPatientFromExternalCompany(
        @lj.a_2 request: PatientFromExternalCompanySignUpRequest
    ): a_2

    @o_2(PUBLIC_API_PATIENTS_ONBOARDING_FAMILY_SIGN_UP)
    @k_2("Accept: application/json")
    fun createPatientFromFamily(@lj.a_2 event: PatientFromFamilySignUpRequest): a_2

    @o_2(PUBLIC_API_PATIENTS_ONBOARDING_SIGN_UP)
    @k_2("Accept: application/json")
    fun createPatientFromExternalEntity(
        @lj.a_2 request: PatientFromExternalEntitySignUpRequest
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
