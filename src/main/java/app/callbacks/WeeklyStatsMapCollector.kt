/*
 * Forwards the star challenge of each UI state downstream, including null when the state has none.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.StarChallengeUiState
import kotlinx.coroutines.flow.FlowCollector

class WeeklyStatsMapCollector(
    private val collector: FlowCollector<StarChallengeUiState?>
) : FlowCollector<ChallengesUiState> {
    override suspend fun emit(value: ChallengesUiState) {
        collector.emit(value.starChallenge)
    }
}
