/*
 * Forwards each Boolean to the downstream collector only when it is true, so false values are
 * dropped.
 */
package app.recommendation

import kotlinx.coroutines.flow.FlowCollector

class RecommendationsFilterNotCollector<T>(@JvmField val downstream: FlowCollector<Any>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
