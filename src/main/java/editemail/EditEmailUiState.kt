/*
 * Immutable state for the edit-email screen: progress flags, the previous email field, the new
 * email and password fields, and one-shot error, navigation and confirmation events. By default,
 * isStarting is true and every event is consumed, so a freshly built state has no event waiting.
 */
package editemail

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import app.ui.event.Event
import auth.ui.state.ReferralFieldState.EmailStateCredentials
import auth.ui.state.ReferralFieldState.PasswordStateCredentials
import navigation.NavigationEvent

data class EditEmailUiState(
    val isStarting: Boolean = true,
    val isSubmitting: Boolean = false,
    val previousEmailTextField: TextFieldValue = TextFieldValue(),
    val newEmailTextField: EmailStateCredentials = EmailStateCredentials(),
    val passwordStateTextField: PasswordStateCredentials = PasswordStateCredentials(),
    val processErrorEvent: ConsumableEvent<Throwable> = ConsumedEvent(),
    val processNavigationEvent: ConsumableEvent<NavigationEvent> = ConsumedEvent(),
    val showEmailConfirmationEvent: Event = Event.Consumed
)
