/*
 * A click_calendar_date event that describes the professional and the chosen appointment date, and
 * exposes seven properties through the properties provider.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

data class ClickCalendarDate(
	val professionalId: Long,
	val professionalName: String,
	val professionalRating: Float?,
	val daysUntil: Long,
	val appointmentDate: String,
	val dayOfWeek: String,
	val source: String = "schedule_section"
) : NotificationEvent("click_calendar_date"), PropertiesProvider {

	/**
	 * Typed Any? so that professional_overall_rating can hold null when professionalRating is
	 * null. The other six values are non-null types.
	 */
	override val properties: Set<EventProperty<Any?>>
		get() {
			return buildSet<EventProperty<Any?>> {
				this.add(EventProperty("professional_id", professionalId))
				this.add(EventProperty("professional_name", professionalName))
				this.add(EventProperty("professional_overall_rating", professionalRating))
				this.add(EventProperty("days_until", daysUntil))
				this.add(EventProperty("appointment_date", appointmentDate))
				this.add(EventProperty("day_of_the_week", dayOfWeek))
				this.add(EventProperty("source", source))
			}
		}
}
