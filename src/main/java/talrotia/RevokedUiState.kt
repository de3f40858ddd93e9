/*
 * Holds the values a revoked screen reads, defaulting to an empty company name, no entity id,
 * ConsumedEvent events and no sync state.
 */
package talrotia

import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent
import co.torravel.mivemex.common.ui.text.UiText
import revokednavigation.RevokedNavigationEvent

data class RevokedUiState(
    val companyName: String = "",
    val externalEntityId: Int? = null,
    val processNavigationEvent: ConsumableEvent<RevokedNavigationEvent> = ConsumedEvent(),
    val syncGympassSubscriptionUiState: SyncGympassSubscriptionUiState? = null,
    val processToastEvent: ConsumableEvent<UiText> = ConsumedEvent(),
) {
    /**
     * A new nested state is enabled and not loading.
     */
    data class SyncGympassSubscriptionUiState(
        val isLoading: Boolean = false,
        val enabled: Boolean = true,
    )
}
