package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.StarChallengeUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** Each state's star challenge, null included (the renderer hides the week without one). */
class ChallengeSummaryFlow(
    private val source: StateFlow<ChallengesUiState>
) : Flow<StarChallengeUiState?> {
    override suspend fun collect(collector: FlowCollector<StarChallengeUiState?>) {
        source.collect { collector.emit(it.starChallenge) }
    }
}
