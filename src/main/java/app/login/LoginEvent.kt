package app.login

import Q0.L_2

/**
 * Because the class is sealed, a when over LoginEvent can be exhaustive. The focus and submit
 * events carry no data.
 */
sealed class LoginEvent {
    data class OnEmailChange(val emailTextFieldValue: L_2) : LoginEvent()
    data object OnEmailFocusChange : LoginEvent()
    data class OnPasswordChange(val passwordTextFieldValue: L_2) : LoginEvent()
    data object OnPasswordFocusChange : LoginEvent()
    data object OnSubmit : LoginEvent()
}
