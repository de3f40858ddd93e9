/*
 * Code entry events: text edits plus Submit, not declared as OnboardingEvent.
 */
package app.events3

import androidx.compose.ui.text.input.TextFieldValue

sealed interface CodeEvent {
    data class OnCodeChange(val textFieldValue: TextFieldValue) : CodeEvent
    data object Submit : CodeEvent
}
