/*
 * Singleton event visit_screen_dashboard carrying no data; its properties getter always returns an
 * empty set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

public object VisitScreenDashboardEvent : NamedEvent(name = "visit_screen_dashboard"), PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf()

}
