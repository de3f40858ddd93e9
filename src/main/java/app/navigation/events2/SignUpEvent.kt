/*
 * A closed set of sign-up requests; each variant carries the ids and codes its sign-up path needs,
 * while FamilyError and NavigateUp carry none.
 */
package app.navigation.events2

sealed interface SignUpEvent {
    data class SignUpPartner(val externalEntityId: Int, val referralCode: String) : SignUpEvent
    data object FamilyError : SignUpEvent
    data class SignUpFamily(val companyId: Int, val invitationCode: String) : SignUpEvent
    /**
     * All three fields here are non-null.
     */
    data class SignUpPatientIntegration(
        val externalEntityId: Int,
        val externalId: String,
        val countryCode: String
    ) : SignUpEvent
    data class SignUpPatientVoucher(val externalEntityId: Int, val invitationCode: String) :
        SignUpEvent
    data object NavigateUp : SignUpEvent
}
