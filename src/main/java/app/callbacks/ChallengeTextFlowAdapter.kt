/*
 * Turns a ChallengesUiState flow into pending share-text events by routing each state through
 * ChallengeTextMapCollector.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import co.torravel.mivemex.common.ui.text.UiText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent

class ChallengeTextFlowAdapter(
    private val source: Flow<ChallengesUiState>,
) : Flow<UiEvent<UiText>> {
    override suspend fun collect(collector: FlowCollector<UiEvent<UiText>>) {
        source.collect(ChallengeTextMapCollector(collector))
    }
}
