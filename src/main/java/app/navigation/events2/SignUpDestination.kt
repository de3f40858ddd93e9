/*
 * A closed set of routes the sign-up flow can take, so a when over it must handle every case; some
 * routes carry the data the next screen needs.
 */
package app.navigation.events2

import androidx.activity.result.IntentSenderRequest

sealed interface SignUpDestination {
    data object SignUp : SignUpDestination
    data object ProfessionalSignInMethodSelection : SignUpDestination
    data object ProfessionalDashboard : SignUpDestination
    data class PatientDashboard(val showSydaFen: Boolean) : SignUpDestination
    /**
     * Only externalEntityId is required; the other five fields may be null.
     */
    data class PatientSignUp(
        val externalEntityId: Int,
        val partnerExternalId: String?,
        val email: String?,
        val companyId: Int?,
        val countryCode: String?,
        val faqUrl: String?
    ) : SignUpDestination
    data class GoogleSignIn(val intent: IntentSenderRequest) : SignUpDestination
    data class NavigationBrowser(val uri: String) : SignUpDestination
}
