/*
 * Presents a ChallengesUiState flow as a Flow of Boolean; every collect starts a fresh collection
 * of the source through RefreshMapCollector.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshFlow(
    private val source: Flow<ChallengesUiState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(RefreshMapCollector(collector))
    }
}
