package analytics

import com.google.gson.JsonElement
import analytics.events2.EventProperty
import analytics.events2.MivemexAnalyticsUser
import java.time.LocalDateTime

/**
 * Suspending analytics operations: consent updates, tracking events, clearing the session and
 * scheduling flushes for a user id.
 */
interface EventsManager {
    suspend fun updateConsent(pushNotificationsEnabled: Boolean, clearEvents: Boolean)

    suspend fun trackEvents(
        eventName: String,
        eventProperties: Set<EventProperty<JsonElement>>,
    )

    suspend fun trackValmeNoEvent(
        eventName: String,
        eventProperties: Set<EventProperty<JsonElement>>,
        userType: MivemexAnalyticsUser.OnboardingUser,
        eventTimestamp: LocalDateTime,
        requiresToken: Boolean,
    )

    suspend fun clearSession()

    suspend fun scheduleFlush(userId: Long)

    suspend fun hasPendingEvents()
}
