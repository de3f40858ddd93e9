/*
 * Holds a code-based sign-up screen's state. It keeps the code as a TextFieldValue, so the cursor
 * and selection travel with the text, and adds a display status, processing and starting flags,
 * and one-shot navigation and error events.
 */
package auth.ui.state

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue
import app.navigation.events2.SignUpEvent
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import co.torravel.mivemex.common.ui.text.UiText

internal data class SignUpWithCodeUiState(
    val isStarting: Boolean = true,
    val processNavigationEvent: ConsumableEvent<SignUpEvent> = ConsumedEvent(),
    val processErrorEvent: ConsumableEvent<SignUpWithCodeErrorEvent> = ConsumedEvent(),
    val textFieldValue: TextFieldValue = TextFieldValue(""),
    val displayStatus: DisplayStatus = DisplayStatus.None,
    val isProcessing: Boolean = false,
) {
    data class SignUpWithCodeErrorEvent(val uiText: UiText)

    sealed interface DisplayStatus {

        data object None : DisplayStatus

        data class Error(@StringRes val stringRes: Int) : DisplayStatus
    }
}
