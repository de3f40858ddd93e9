package app.paging

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * [ConflatedEventBus] is an event-bus like channel that keeps only the latest published event of
 * type [T].
 *
 * Each published event is paired with a counter, so that publishing an equal value again still
 * reaches the collectors of [events].
 */
internal class ConflatedEventBus<T : Any> {

    /**
     * The null seed is filtered by NonNullFlow, so collectors see nothing until the first publish.
     */
    private val state =
        MutableStateFlow<Pair<Int, T?>>(Pair(Int.MIN_VALUE, null))

    val events = NonNullFlow(state)

    /**
     * Publishes [data] as the latest event
     */
    fun publish(data: T) {
        // A StateFlow skips equal values, so a fresh counter lets a repeated event through. The
        // first value is Int.MIN_VALUE + 1.
        val integer = state.value.first + 1
        state.value = Pair(integer, data)
    }

}
