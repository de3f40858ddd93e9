/*
 * Maps each upstream value to its isRefreshing flag and emits it downstream, one output per input
 * with no filtering.
 */
package app.callbacks

import app.challenge.ChallengesUiState
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshMapCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // T is unconstrained, so the cast expects every incoming value to be a ChallengesUiState.
        val result = (value as ChallengesUiState).isRefreshing
        downstream.emit(result)
    }
}
