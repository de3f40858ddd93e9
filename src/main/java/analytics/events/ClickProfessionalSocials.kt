/*
 * Notification event click_professional_socials that sends its one string, unchanged, under the
 * "socials" key each time its properties are read.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

public data class ClickProfessionalSocials(
	val socials: String
) : NotificationEvent(
	name = "click_professional_socials"
), PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf(
			EventProperty("socials", socials)
		)
}
