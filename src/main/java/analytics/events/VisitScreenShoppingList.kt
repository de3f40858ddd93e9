/*
 * A screen-visit event for a single shopping list with no properties; its companion supplies the
 * instance under the fixed name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

class VisitScreenShoppingList(name: String) : NamedEvent(name), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = VisitScreenShoppingList("visit_screen_shopping_list")
    }
}
