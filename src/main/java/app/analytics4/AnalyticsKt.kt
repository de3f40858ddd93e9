/*
 * Composable helpers that report an analytics event through an AnalyticsTracker after an optional
 * delay. TrackEvent adds a lifecycle observer that starts a TrackEventJob in the owner's
 * lifecycleScope on each ON_RESUME, and the job reads the newest event, time and options through
 * remembered State. TrackUniqueEvent starts one TrackUniqueEventJob on the main dispatcher each
 * time its keys change. Each effect returns a DisposableEffectResult that cancels the pending job,
 * and TrackEvent's result also removes its observer.
 */
package app.analytics4

import analytics.events2.AnalyticsTracker
import analytics.events2.EventOptions
import analytics.events2.NamedEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Static local, so providing a new tracker recomposes the whole subtree; with no provider, the
 * no-op DebugAnalyticsTracker is used.
 */
val LocalTracker = staticCompositionLocalOf<AnalyticsTracker> { DebugAnalyticsTracker() }

/**
 * Tracks the latest event after [duration] once [lifecycleOwner] resumes. Disposing this effect
 * removes the lifecycle observer and cancels a pending track.
 */
@Composable
fun TrackEvent(
        event: NamedEvent,
        tracker: AnalyticsTracker = LocalTracker.current,
        lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
        time: LocalDateTime? = null,
        eventOptions: EventOptions = EventOptions(),
        duration: Duration = 0.seconds
) {
  // The observer is built once per lifecycleOwner, so these State holders let it send the latest
  // event, time and options without restarting the effect.
  val currentEvent = rememberUpdatedState(event)
  val currentTime = rememberUpdatedState(time)
  val currentEventOptions = rememberUpdatedState(eventOptions)

  // Keyed only on lifecycleOwner: a new owner disposes the old observer and registers again.
  DisposableEffect(lifecycleOwner) {
    val job = Ref.ObjectRef<Job?>()
    val observer = LifecycleEventObserver { _, lifecycleEvent ->
      if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
        // A second resume before the delay ends cancels the earlier track, so at most one is
        // pending; resume, pause, resume within duration sends one event.
        job.element?.cancel()
        // The job clears this separate holder in its finally, while job keeps the reference for
        // later cancels; cancelling a completed Job has no effect.
        val launchJob = Ref.ObjectRef<Job?>()
        launchJob.element = lifecycleOwner.lifecycleScope.launch {
          TrackEventJob(
                  duration,
                  tracker,
                  launchJob,
                  currentEvent,
                  currentTime,
                  currentEventOptions,
          ).run()
        }
        job.element = launchJob.element
      }
    }
    // A lifecycle that is already resumed replays ON_RESUME to a new observer, so tracking starts
    // without waiting for the next resume.
    lifecycleOwner.lifecycle.addObserver(observer)
    LifecycleDisposable(lifecycleOwner, observer, job)
  }
}

@Composable
fun TrackUniqueEvent(
        event: NamedEvent,
        tracker: AnalyticsTracker = LocalTracker.current,
        time: LocalDateTime? = null,
        eventOptions: EventOptions = EventOptions(),
        duration: Duration = 0.seconds
) {
  // A change in event, time or eventOptions (by equality) disposes the effect, which cancels a
  // pending track, and launches a fresh one.
  DisposableEffect(event, time, eventOptions) {
    val job = Ref.ObjectRef<Job?>()
    // This scope is not tied to a lifecycle, so the event is tracked once per key set and only
    // disposal stops it.
    job.element = CoroutineScope(Dispatchers.Main).launch {
      TrackUniqueEventJob(
              duration,
              tracker,
              event,
              time,
              eventOptions,
              job,
      ).run()
    }
    CancelJobDisposable(job)
  }
}
