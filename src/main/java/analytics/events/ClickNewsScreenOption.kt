/*
 * Reports the click_news_screen_option notification event, sending the one code twice: as "type"
 * in the properties, and as "label" beside a fixed "dashboard" category in the extra properties.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

public data class ClickNewsScreenOption(
	val code: String
) : NotificationEvent(
	name = "click_news_screen_option"
), PropertiesProvider, ExtraPropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf(
			EventProperty("type", code)
		)

	override val extraProperties: Set<EventProperty<Any>>
		get() = setOf(
			EventProperty("category", "dashboard"),
			EventProperty("label", code)
		)
}
