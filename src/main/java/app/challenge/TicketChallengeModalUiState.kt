/*
 * Display state for a ticket challenge modal. The ticket section, description, button and dismiss
 * event are each nullable, so a missing part is represented as null.
 */
package app.challenge

import co.torravel.mivemex.common.ui.text.UiText
import avatar.AvatarImage
import ui.event.UiEvent

data class TicketChallengeModalUiState(
    val title: UiText,
    val isStarting: Boolean,
    val iconDrawable: AvatarImage?,
    val isLocked: Boolean,
    val ticketUiState: TicketUiState?,
    val description: UiText?,
    val buttonUiState: ButtonUiState?,
    val dismissEvent: UiEvent<Unit>?
) {
    data class ButtonUiState(val title: UiText, val buttonAction: ButtonAction)

    /**
     * A ticket count with an optional limit text.
     */
    data class TicketUiState(val modalTickets: Int, val ticketLimitText: UiText?)
}
