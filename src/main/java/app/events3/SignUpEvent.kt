/*
 * Sign-up events: edits carry a TextFieldValue for email, phone and password, while focus, submit,
 * policy links and dispose carry nothing.
 */
package app.events3

import androidx.compose.ui.text.input.TextFieldValue

sealed interface SignUpEvent : OnboardingEvent {
    data class OnEmailChange(val emailTextFieldValue: TextFieldValue) : SignUpEvent
    data class OnPhoneNumberChange(val phoneNumberTextFieldValue: TextFieldValue) : SignUpEvent
    data class OnPasswordChange(val passwordTextFieldValue: TextFieldValue) : SignUpEvent
    /**
     * Focus changes carry no focused or unfocused flag, so the event only names the field.
     */
    data object OnEmailFocusChange : SignUpEvent
    data object OnPhoneNumberFocusChange : SignUpEvent
    data object OnPasswordFocusChange : SignUpEvent
    data object OnSubmit : SignUpEvent
    data object OnPrivacyPolicy : SignUpEvent
    data object OnTermsAndConditions : SignUpEvent
    data object OnDispose : SignUpEvent
}
