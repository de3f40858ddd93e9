/*
 * Exposes the openSyvaZaEvent events of a ChallengesUiState flow as a Flow of UiEvent of Long,
 * using ProfessionalIdMapCollector.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent

class ProfessionalIdFlowAdapter(
    private val source: Flow<ChallengesUiState>,
) : Flow<UiEvent<Long>> {
    override suspend fun collect(collector: FlowCollector<UiEvent<Long>>) {
        source.collect(ProfessionalIdMapCollector(collector))
    }
}
