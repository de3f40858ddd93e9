/*
 * A singleton visit event reported under visit_screen_food_diary_meal. It implements both provider
 * interfaces, and both getters return empty sets, so neither the JSON view nor the plain view
 * carries data.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider
import com.google.gson.JsonElement

object VisitScreenPrivaVexMeal : NamedEvent(name = "visit_screen_food_diary_meal"), PropertiesProvider, JsonPropertiesProvider {

    override val jsonProperties: Set<EventProperty<JsonElement>> get() = emptySet()
    override val properties: Set<EventProperty<Any?>> get() = emptySet()
}
