/*
 * Holds up to 512 analytics events in a bounded blocking queue.
 */
package app.analytics

import java.util.concurrent.ArrayBlockingQueue

public class EventQueue {
    private val lock = Any()
    private val events = ArrayBlockingQueue<AnalyticsEvent>(512)
}
