/*
 * A screen-visit event for the shopping lists overview with no properties; the companion keeps one
 * instance under the fixed name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

class VisitScreenShoppingLists(name: String) : NamedEvent(name), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = VisitScreenShoppingLists("visit_screen_shopping_lists")
    }
}
