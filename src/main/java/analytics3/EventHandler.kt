/*
 * Single-method callback given an event and the processor that handles it.
 */
package analytics3

fun interface EventHandler {
    fun handle(processor: EventProcessor, event: Event)
}
