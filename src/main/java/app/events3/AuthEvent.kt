/*
 * The user actions an authentication screen can emit. Sealed so that a `when` over them can be
 * exhaustive. Object events carry no data, and class events carry the new input or flag.
 */
package app.events3

import androidx.compose.ui.text.input.TextFieldValue

sealed class AuthEvent {
    data object OnDontHaveAccount : AuthEvent()
    data object OnOnboardingLoadingFinished : AuthEvent()
    data object OnForgetPassword : AuthEvent()
    data object OnGoogleSignIn : AuthEvent()
    data object OnSubmitEmailAndPassword : AuthEvent()
    data object OnRenewSubscription : AuthEvent()
    data object OnDismissExpiredSubscriptionDialog : AuthEvent()
    /**
     * Carries the whole TextFieldValue rather than a string, so the cursor selection and IME
     * composition are kept along with the text.
     */
    data class OnEmailChange(val emailTextFieldValue: TextFieldValue) : AuthEvent()
    data class OnPasswordChange(val passwordTextFieldValue: TextFieldValue) : AuthEvent()
    data class OnEmailFocusChange(val hasFocus: Boolean) : AuthEvent()
    data class OnPasswordFocusChange(val hasFocus: Boolean) : AuthEvent()
    data class OnCheckTermsAndPrivacy(val isChecked: Boolean) : AuthEvent()
    data object OnPrivacyPolicy : AuthEvent()
    data object OnTermsAndConditions : AuthEvent()
}
