/*
 * Maps a ChallengesUiState flow to its eventCommunityChallenge by wrapping each collector in
 * ChallengeItemMapCollector, so null challenges flow through unchanged.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.EventCommunityChallengeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengeItemFlowAdapter(
    private val source: Flow<ChallengesUiState>,
) : Flow<EventCommunityChallengeUiState?> {
    override suspend fun collect(collector: FlowCollector<EventCommunityChallengeUiState?>) {
        source.collect(ChallengeItemMapCollector(collector))
    }
}
