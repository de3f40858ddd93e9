/*
 * Immutable account record where every field has a default (null, false or UNKNOWN), so any subset
 * can be filled; the helpers classify the account by which of its two ids are set.
 */
package app.account

import auth.SignInMethod

data class UserAccount(
    val accountId: String? = null,
    val email: String? = null,
    val name: String? = null,
    val patientId: Long? = null,
    val professionalId: Long? = null,
    val password: String? = null,
    val authenticationToken: String? = null,
    val canSignInWithPatientExample: Boolean = false,
    val patientExampleAuthenticationToken: String? = null,
    val refreshToken: String? = null,
    val signInMethod: SignInMethod = SignInMethod.UNKNOWN,
) {
    fun hasPatientId(): Boolean = patientId != null
    /**
     * True only when professionalId is set and patientId is not, so an account carrying both ids
     * counts as a patient.
     */
    val isProfessional: Boolean
        get() = patientId == null && professionalId != null
}
