package co.torravel.mivemex.preference.data.network

import lj.f_2
import lj.k_2
import lj.n_2
import lj.o_2
import lj.s_2

import xh.a_2
import xh.q_2

interface AccountSettingsService {
    @f_2(PUBLIC_API_PATIENT_ACCOUNT_SETTINGS)
    @k_2("Accept: application/json")
    fun getAccountSettings(@s_2("patient") patientId: Long): q_2<AccountSettingsResponse>

    /**
     * This uses the same path as getAccountSettings and returns the same response type, so the
     * stored settings come back from the sync call itself.
     */
    @o_2(PUBLIC_API_PATIENT_ACCOUNT_SETTINGS)
    @k_2("Accept: application/json")
    fun syncAccountSettings(@s_2("patient") patientId: Long, @lj.a_2 request: SyncAccountSettingsRequest): q_2<AccountSettingsResponse>

    @n_2(PUBLIC_API_PATIENT_RESEND_CONFIRMATION_INSTRUCTIONS)
    @k_2("Accept: application/json")
    fun resendConfirmationInstructions(@s_2("patient") patientId: Long): a_2

    companion object {
        private const val PUBLIC_API_PATIENTS = "/v2/patients"
        /**
         * Each method's "patient" argument name must keep matching this {patient} placeholder.
         */
        private const val PUBLIC_API_PATIENT = "$PUBLIC_API_PATIENTS/{patient}"
        private const val PUBLIC_API_PATIENT_ACCOUNT_SETTINGS = "$PUBLIC_API_PATIENT/account_settings"
        private const val PUBLIC_API_PATIENT_RESEND_CONFIRMATION_INSTRUCTIONS = "$PUBLIC_API_PATIENT/resend_confirmation_instructions"
    }
}
