/*
 * A visit_screen_recommendations_goals event with both providers empty. properties is an empty set
 * stored in a field, and jsonProperties is a getter that returns emptySet().
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider
import com.google.gson.JsonElement

object VisitScreenRecommendationsGoalsEvent : NamedEvent("visit_screen_recommendations_goals"),
	PropertiesProvider, JsonPropertiesProvider {
	override val properties = emptySet<EventProperty<Any>>()

	override val jsonProperties: Set<EventProperty<JsonElement>>
		get() = emptySet()

}
