package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [NonNullFlow] is a cold flow that produces non-null only emissions of [emit] to the downstream
 * collector.
 *
 * [NonNullFlow] exists only as a wrapper of [upstream].
 *
 * [upstream] emits pairs whose second value may be null; only the non-null second values are
 * passed on.
 */
internal class NonNullFlow<T : Any>(
    private val upstream: Flow<Pair<Int, T?>>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(NonNullCollector(collector))
    }

    /**
     * Drops the Int counter and forwards only non-null second values.
     */
    internal class NonNullCollector<T : Any>(
        private val downstream: FlowCollector<T>
    ) : FlowCollector<Pair<Int, T?>> {

        /**
         * A pair with a null second value, such as an initial state, emits nothing downstream.
         */
        override suspend fun emit(value: Pair<Int, T?>) {
            value.second?.let { downstream.emit(it) }
        }
    }
}
