/*
 * Reports a sent professional review as the click_send_review notification event. The properties
 * carry every constructor field under snake_case keys, with the question-to-score map passed as a
 * single value, while the extra properties add a fixed category.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

public data class ClickSendReview(
	val isPublic: Boolean,
	val rating: Int,
	val hasCommentary: Boolean,
	val questionRatings: Map<String, Int>,
	val professionalId: Long,
	val reviewVersion: Int
) : NotificationEvent(
	name = "click_send_review"
), PropertiesProvider, ExtraPropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf(
			EventProperty("rating", rating),
			EventProperty("is_public", isPublic),
			EventProperty("has_commentary", hasCommentary),
			EventProperty("review_questions", questionRatings),
			EventProperty("professional_id", professionalId),
			EventProperty("review_version", reviewVersion)
		)

	/**
	 * Label and value come from the same fields as the properties: isPublic false with rating 4
	 * gives label "anonymous" and value 4.
	 */
	override val extraProperties: Set<EventProperty<Any>>
		get() = setOf(
			EventProperty("category", "professional_review"),
			EventProperty("label", if (isPublic) "public" else "anonymous"),
			EventProperty("value", rating)
		)
}
