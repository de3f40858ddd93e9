/*
 * Holds the state for choosing among partners: the partner list, the selected value, a starting
 * flag, and one-shot error and navigation events.
 */
package auth.ui.state

import app.navigation.events2.PartnersEvent
import app.navigation.events2.SignUpPartnersErrorEvent
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent

internal data class SignUpPartnersUiState(
    val processErrorEvent: ConsumableEvent<SignUpPartnersErrorEvent> = ConsumedEvent(),
    val processNavigationEvent: ConsumableEvent<PartnersEvent> = ConsumedEvent(),
    val partners: List<Partner> = emptyList(),
    val selectedPartner: Int? = null,
    val isStarting: Boolean = true,
) {
    data class Partner(
        val id: Int,
        val name: String,
        val codename: String,
    )
}
