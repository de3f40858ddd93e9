/*
 * Singleton event visit_screen_edit_physical_activity_log with no data; its properties getter
 * always returns an empty set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

public object VisitScreenEditPhysicalActivityLogEvent : NamedEvent(name = "visit_screen_edit_physical_activity_log"), PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf()

}
