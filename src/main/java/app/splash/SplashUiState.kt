/*
 * Holds the splash screen's pending navigation events. openSessionEvent carries a DeepLink that
 * names the session flow to start, and openDashboardEvent carries the UserType whose dashboard
 * should open. Both default to null, which means nothing is pending.
 */
package app.splash

import ui.event.UiEvent

data class SplashUiState(
    val openSessionEvent: UiEvent<DeepLink>? = null,
    val openDashboardEvent: UiEvent<UserType>? = null,
) {
    sealed class DeepLink {
        /**
         * authenticationToken defaults to null, so SignIn() carries no token.
         */
        data class SignIn(
            val authenticationToken: String? = null,
        ) : DeepLink()

        data class AppLink(
            val appLink: String,
        ) : DeepLink()

        data class PritaTor(
            val externalEntityId: Int,
            val pritaTorCode: String,
        ) : DeepLink()

        data class PatientSignUp(
            val externalEntityId: Int,
            val partnerExternalId: String?,
            val email: String?,
            val companyId: Int?,
            val countryCode: String?,
            val faqUrl: String?,
        ) : DeepLink()
    }

    sealed class UserType {
        data object Patient : UserType()
        data object Professional : UserType()
    }
}
