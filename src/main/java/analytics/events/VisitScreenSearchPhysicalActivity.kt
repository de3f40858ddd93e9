/*
 * A screen-visit event for physical activity search with no properties; its companion object keeps
 * the instance built with the fixed event name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

class VisitScreenSearchPhysicalActivity(name: String) : NamedEvent(name), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = VisitScreenSearchPhysicalActivity("visit_screen_search_physical_activity")
    }
}
