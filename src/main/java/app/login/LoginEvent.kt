/*
 * Input events for a form with email and password fields: text edits carrying the new field value,
 * focus changes, and submit.
 */
package app.login

import androidx.compose.ui.text.input.TextFieldValue

sealed class LoginEvent {
    data class OnEmailChange(val emailTextFieldValue: TextFieldValue) : LoginEvent()
    data object OnEmailFocusChange : LoginEvent()
    data class OnPasswordChange(val passwordTextFieldValue: TextFieldValue) : LoginEvent()
    data object OnPasswordFocusChange : LoginEvent()
    data object OnSubmit : LoginEvent()
}
