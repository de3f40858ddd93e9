/*
 * Reports a submitted professional review as a click_send_review notification event, with one
 * property for each of its six fields.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

/** The patient sends the review of their professional (the review screen's submit). */
data class ClickSendReviewEvent(
    val isPublic: Boolean,
    val rating: Int,
    val hasComment: Boolean,
    val answers: Map<String, Int>,
    val professionalId: Long,
    val termsVersion: Int,
) : NotificationEvent("click_send_review"), PropertiesProvider {
    /**
     * A new set is built on each read. The answers property holds the whole map as one value
     * rather than one property per answer.
     */
    override val properties: Set<EventProperty<Any?>>
        get() = setOf(
            EventProperty("is_public", isPublic),
            EventProperty("rating", rating),
            EventProperty("has_comment", hasComment),
            EventProperty("answers", answers),
            EventProperty("professional_id", professionalId),
            EventProperty("terms_version", termsVersion),
        )
}
