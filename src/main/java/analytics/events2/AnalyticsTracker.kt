/*
 * Declares the tracking contract: events go through track with an optional time and
 * per-destination options, consent and the enabled flag control delivery, and flush schedules
 * sending of stored events. trackWithDefaults and fetchPatientId have default bodies, and the
 * nested object lets Java callers reach track with default arguments.
 */
package analytics.events2

import android.content.Intent
import java.time.LocalDateTime

interface AnalyticsTracker {
    fun track(event: NamedEvent, time: LocalDateTime? = null, options: EventOptions = EventOptions())

    fun trackWithDefaults(event: NamedEvent, time: LocalDateTime? = null, options: EventOptions = EventOptions()) =
        track(event, time, options)

    fun setObserver(user: MivemexAnalyticsUser?)

    fun setEnabled(isEnabled: Boolean)

    fun handleIntent(intent: Intent?)

    suspend fun updateConsent(amplitudeTracking: Boolean, firebaseTracking: Boolean)

    suspend fun fetchPatientId() {}

    /**
     * Schedules the sending of the stored events.
     */
    suspend fun flush()

    /**
     * Java callers: a null time or options (or their bit in mask) take the defaults.
     */
    object AnalyticsTrackerDefaults {
        // Bit 2 of mask forces time to null and bit 4 discards options; for example mask 6 calls
        // track(event, null, EventOptions()) whatever was passed.
        @JvmStatic
        @JvmOverloads
        fun trackWithDefaults(
            tracker: AnalyticsTracker,
            event: NamedEvent,
            time: LocalDateTime? = null,
            options: EventOptions? = null,
            mask: Int = 0,
        ) = tracker.track(event, if (mask and 2 != 0) null else time, options?.takeIf { mask and 4 == 0 } ?: EventOptions())
    }
}
