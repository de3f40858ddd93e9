/*
 * Per-event switches for amplitude, firebase and backend delivery, all on by default.
 */
package analytics.events2

data class EventOptions(
    val amplitudeTrackingEnabled: Boolean = true,
    val firebaseTrackingEnabled: Boolean = true,
    val backendTrackingEnabled: Boolean = true
)
