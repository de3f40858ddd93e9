/*
 * Defines the events a login screen can emit: email text and focus changes, a company choice, and
 * submit.
 */
package login.event

import androidx.compose.ui.text.input.TextFieldValue

sealed interface LoginEvent {
    data class OnEmailChanged(val textFieldValue: TextFieldValue) : LoginEvent
    data class OnCompanySelected(val companyCode: String) : LoginEvent
    data object Submit : LoginEvent
    data object OnEmailFocusChange : LoginEvent
}
