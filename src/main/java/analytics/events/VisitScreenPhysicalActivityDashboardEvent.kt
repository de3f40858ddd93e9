/*
 * A single visit_screen_physical_activity_dashboard event with an empty properties set, so its
 * name is its only data.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

object VisitScreenPhysicalActivityDashboardEvent : NamedEvent(
	"visit_screen_physical_activity_dashboard"
), PropertiesProvider {
	override val properties = emptySet<EventProperty<Any>>()
}
