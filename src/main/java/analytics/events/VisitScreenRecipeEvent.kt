/*
 * A visit_screen_recipe event that offers both the plain and the JSON property providers. Each is
 * backed by an empty set held in a field, so the event carries only its name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider
import com.google.gson.JsonElement

object VisitScreenRecipeEvent : NamedEvent("visit_screen_recipe"), PropertiesProvider, JsonPropertiesProvider {
	override val properties = emptySet<EventProperty<Any>>()
	override val jsonProperties = emptySet<EventProperty<JsonElement>>()
}
