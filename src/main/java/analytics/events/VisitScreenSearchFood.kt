/*
 * A screen-visit event for food search that reports no properties; the companion supplies one
 * ready instance under the fixed name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

class VisitScreenSearchFood(name: String) : NamedEvent(name), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = VisitScreenSearchFood("visit_screen_search_food")
    }
}
