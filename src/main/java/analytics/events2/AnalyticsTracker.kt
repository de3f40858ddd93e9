package analytics.events2

import android.content.Intent
import java.time.LocalDateTime

internal interface AnalyticsTracker {
    /**
     * Defaults are no explicit time and every tracking sink enabled.
     */
    fun track(event: NamedEvent, time: LocalDateTime? = null, options: EventOptions = EventOptions())

    fun setObserver(user: AnalyticsUser?)

    fun setEnabled(isEnabled: Boolean)

    fun handleIntent(intent: Intent)

    suspend fun updateConsent(amplitudeTracking: Boolean, firebaseTracking: Boolean)

    suspend fun fetchPatientId()
}
