/*
 * A single visit_screen_new_shopping_list event with an empty properties set, so its name is the
 * only data.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

object VisitScreenNewShoppingListEvent : NamedEvent("visit_screen_new_shopping_list"), PropertiesProvider {
	override val properties = emptySet<EventProperty<Any>>()
}
