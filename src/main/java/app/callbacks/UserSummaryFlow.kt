/*
 * Presents a ChallengesUiState flow as a Flow of UserSummaryUiState; every collect re-collects the
 * source through a UserSummaryCollector handed the downstream collector.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.UserSummaryUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserSummaryFlow(
    private val source: Flow<ChallengesUiState>
) : Flow<UserSummaryUiState> {

    override suspend fun collect(collector: FlowCollector<UserSummaryUiState>) {
        source.collect(UserSummaryCollector(collector))
    }
}
