/*
 * Coroutine body that waits for duration, then tracks the values read from State at that moment,
 * so updates made during the wait are the ones sent. The finally block clears the holder on
 * completion, on failure, or on cancellation during delay.
 */
package app.analytics4

import analytics.events2.AnalyticsTracker
import analytics.events2.EventOptions
import analytics.events2.NamedEvent
import androidx.compose.runtime.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import java.time.LocalDateTime

class TrackEventJob(
    private val duration: Duration,
    private val tracker: AnalyticsTracker,
    private val job: Ref.ObjectRef<Job?>,
    private val event: State<NamedEvent>,
    private val time: State<LocalDateTime?>,
    private val eventOptions: State<EventOptions>,
) {
  suspend fun run() {
    try {
      delay(duration)
      tracker.track(event.value, time.value, eventOptions.value)
    } finally {
      job.element = null
    }
  }
}
