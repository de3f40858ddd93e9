/*
 * Like TrackEventJob, but the values are fixed at construction, so a key change disposes and
 * relaunches rather than updating. It waits for duration, tracks, and always clears the holder in
 * finally, even when cancelled during the delay.
 */
package app.analytics4

import analytics.events2.AnalyticsTracker
import analytics.events2.EventOptions
import analytics.events2.NamedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import java.time.LocalDateTime

class TrackUniqueEventJob(
        private val duration: Duration,
        private val tracker: AnalyticsTracker,
        private val event: NamedEvent,
        private val time: LocalDateTime?,
        private val eventOptions: EventOptions,
        private val job: Ref.ObjectRef<Job?>
) {
    suspend fun run() {
        try {
            delay(duration)
            tracker.track(event, time, eventOptions)
        } finally {
            job.element = null
        }
    }
}
