/*
 * Forwards each state's eventCommunityChallenge, including null, so one emission in always
 * produces exactly one emission out, unlike the filtering collectors.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import app.challenge.EventCommunityChallengeUiState
import kotlinx.coroutines.flow.FlowCollector

class ChallengeItemMapCollector(
    private val collector: FlowCollector<EventCommunityChallengeUiState?>,
) : FlowCollector<ChallengesUiState> {
    override suspend fun emit(value: ChallengesUiState) {
        val challenge = value.eventCommunityChallenge
        collector.emit(challenge)
    }
}
