/*
 * Wraps a state flow so that collectors get each state's star challenge, which may be null,
 * through WeeklyStatsMapCollector. Like any StateFlow collection, it ends only on cancellation.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.StarChallengeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class WeeklyStatsMapFlow(
    private val source: StateFlow<ChallengesUiState>
) : Flow<StarChallengeUiState?> {
    override suspend fun collect(collector: FlowCollector<StarChallengeUiState?>) {
        source.collect(WeeklyStatsMapCollector(collector))
    }
}
