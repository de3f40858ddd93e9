/*
 * Company step events: typed company text, a chosen DepartmentInfoState, and an OnNext with no
 * payload.
 */
package app.events3

import androidx.compose.ui.text.input.TextFieldValue
import auth.ui.state.DepartmentInfoState

sealed  interface CompanyEvent : OnboardingEvent {
    data class OnCompanyChange(val textFieldValue: TextFieldValue) : CompanyEvent
    data class OnDepartmentSelected(val department: DepartmentInfoState) : CompanyEvent
    data object OnNext : CompanyEvent
}
