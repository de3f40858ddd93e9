/*
 * Declares the suspend operations of the analytics event manager. Events can be delayed or flushed
 * with a user, sent as a patient's events, flushed after a delay, tracked with a set of JSON
 * properties, or cleared when stored without a user.
 */
package analytics

import com.google.gson.JsonElement
import analytics.events2.EventProperty
import analytics.events2.MivemexAnalyticsUser
import java.time.LocalDateTime

interface EventsManager {
    suspend fun delayEventsWithUser(granted: Boolean, clearIfRevoked: Boolean)

    suspend fun flushEventsWithUser()

    /** Sends the stored events without a user (trackPatientEvent) as the given patient's. */
    suspend fun flushPatientEvents(patientId: Long)

    suspend fun scheduleFlush(delay: Long)

    suspend fun trackPatientEvent(name: String, properties: Set<EventProperty<JsonElement?>>)

    suspend fun trackValmeNoEvent(
        name: String,
        properties: Set<EventProperty<JsonElement?>>,
        user: MivemexAnalyticsUser.OnboardingUser?,
        time: LocalDateTime,
        alwaysSend: Boolean
    )

    suspend fun clearEventsWithoutUser()
}
