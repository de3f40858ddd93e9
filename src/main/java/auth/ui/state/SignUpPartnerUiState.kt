/*
 * Holds a partner sign-up screen's state: a starting flag that is true by default, step strings,
 * action entries, and one-shot navigation and error events that start as ConsumedEvent.
 */
package auth.ui.state

import app.navigation.events2.SignUpNavigation
import app.navigation.events2.SignUpPartnersErrorEvent
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent

internal data class SignUpPartnerUiState(
    val isStarting: Boolean = true,
    val steps: List<String> = emptyList(),
    val actions: List<Action> = emptyList(),
    val processNavigationEvent: ConsumableEvent<SignUpNavigation> = ConsumedEvent(),
    val processErrorEvent: ConsumableEvent<SignUpPartnersErrorEvent> = ConsumedEvent(),
) {
    /**
     * Each action pairs an action string with its display text and a codename.
     */
    data class Action(
        val action: String,
        val text: String,
        val codename: String,
    )
}
