/*
 * Holds up to 512 events for one processor.
 */
package analytics3

import java.util.concurrent.ArrayBlockingQueue

internal class EventQueue(
    val processor: EventProcessor
){
    private val lock = Any()
    private val queue = ArrayBlockingQueue<Event>(512)

    internal fun enqueue(event: Event) {
        synchronized(lock) {
            // When the queue is full, offer returns false and the event is not added.
            queue.offer(event)
        }
    }
}
