/*
 * A visit_screen_recommendations event that offers both property providers with nothing in them.
 * properties is an empty set stored in a field, and jsonProperties is a getter that returns
 * emptySet().
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider
import com.google.gson.JsonElement

object VisitScreenRecommendationsEvent : NamedEvent("visit_screen_recommendations"),
	PropertiesProvider, JsonPropertiesProvider {
	override val properties = emptySet<EventProperty<Any>>()

	override val jsonProperties: Set<EventProperty<JsonElement>>
		get() = emptySet()

}
