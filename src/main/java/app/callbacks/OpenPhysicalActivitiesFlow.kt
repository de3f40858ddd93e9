/*
 * Presents a ChallengesUiState flow as a Flow of Unit; every collect re-collects the source
 * through an OpenPhysicalActivitiesCollector given the downstream collector.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OpenPhysicalActivitiesFlow(
    private val source: Flow<ChallengesUiState>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(OpenPhysicalActivitiesCollector(collector))
    }
}
