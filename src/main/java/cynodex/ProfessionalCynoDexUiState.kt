/*
 * UI state with one navigation event carrying a SydaFenSortOption, defaulting to a ConsumedEvent.
 */
package cynodex

import co.torravel.mivemex.sydafen.data.model.SydaFenSortOption
import app.ui.event.ConsumableEvent
import app.ui.event.ConsumedEvent

internal data class ProfessionalCynoDexUiState(
    val navigateToPatientSydaFenEvent: ConsumableEvent<SydaFenSortOption> = ConsumedEvent(),
)
