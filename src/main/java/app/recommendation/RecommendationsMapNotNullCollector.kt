/*
 * Forwards the showAllGoals payload of each UI state downstream, skipping states where it is null.
 */
package app.recommendation

import kotlinx.coroutines.flow.FlowCollector

class RecommendationsMapNotNullCollector<T>(@JvmField val downstream: FlowCollector<Any>) :
    FlowCollector<RecommendationsUiState> {
    override suspend fun emit(value: RecommendationsUiState) {
        val goals = value.showAllGoals

        if (goals != null) {
            downstream.emit(goals)
        }
    }
}
