/*
 * Maps each UI state to one flag that is true only when challenges are enabled and a star
 * challenge is present.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector

class ChallengeVisibilityMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ChallengesUiState> {
    override suspend fun emit(value: ChallengesUiState) {
        collector.emit(value.challengesEnabled && value.starChallenge != null)
    }
}
