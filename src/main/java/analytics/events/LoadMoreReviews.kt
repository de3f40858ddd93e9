/*
 * A load_more_reviews event that names the professional whose reviews are shown and says how many
 * reviews are now visible.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

data class LoadMoreReviews(
	val professionalId: Long,
	val professionalName: String,
	val professionalRating: Float?,
	val numberOfReviews: Int,
) : NotificationEvent("load_more_reviews"),
	PropertiesProvider {
	/**
	 * numberOfReviews is sent under number_of_reviews_visible. A null professionalRating stays as
	 * a null value instead of being dropped.
	 */
	override val properties: Set<EventProperty<Any?>>
		get() {
			return buildSet {
				this.add(EventProperty("professional_id", professionalId))
				this.add(EventProperty("professional_name", professionalName))
				this.add(EventProperty("professional_overall_rating", professionalRating))
				this.add(EventProperty("number_of_reviews_visible", numberOfReviews))
			}
		}
}
