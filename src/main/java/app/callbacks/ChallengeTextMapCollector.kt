/*
 * Emits the UiEvent itself, not the resolved text, and emits nothing for a state whose
 * openShareInviteWeelhub is null, so downstream may see fewer values than the source emits.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import co.torravel.mivemex.common.ui.text.UiText
import kotlinx.coroutines.flow.FlowCollector
import ui.event.UiEvent

class ChallengeTextMapCollector(
    private val collector: FlowCollector<UiEvent<UiText>>,
) : FlowCollector<ChallengesUiState> {
    // Forwards only states that carry a pending share text.
    override suspend fun emit(value: ChallengesUiState) {
        val shareText = value.openShareInviteWeelhub
        if (shareText != null) {
            collector.emit(shareText)
        }
    }
}
