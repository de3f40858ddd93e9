/*
 * Holds the sign-in screen's state as one immutable value: the email and password field states,
 * one-shot navigation and toast events that start as ConsumedEvent, and flags for progress, the
 * expired-subscription dialog, terms consent, sign-in after sign-up and login status. The data
 * class copy makes each change a new state.
 */
package auth.ui.state

import app.navigation.events2.PatientSignInToastEvent
import app.navigation.events2.SignUpDestination
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent

data class SignInUiState(
    val emailState: ReferralFieldState.EmailStateCredentials = ReferralFieldState.EmailStateCredentials(),
    val passwordState: ReferralFieldState.PasswordStateCredentials = ReferralFieldState.PasswordStateCredentials(),
    val processNavigationEvent: ConsumableEvent<SignUpDestination> = ConsumedEvent(),
    val showToastEvent: ConsumableEvent<PatientSignInToastEvent> = ConsumedEvent(),
    val inSignInProgress: Boolean = false,
    val showExpiredSubscriptionDialog: Boolean = false,
    val isTermsAndConditionsChecked: Boolean = false,
    val signInAfterSignUp: Boolean = false,
    val userIsLogged: Boolean = false,
)
