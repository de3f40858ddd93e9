/*
 * A payload-free visit event for the measurement type dashboard; its property getter returns an
 * empty set on every read.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

object VisitScreenMeasurementTypeDashboard : NamedEvent(name = "visit_screen_measurement_type_dashboard"), PropertiesProvider {

    override val properties: Set<EventProperty<Any?>> get() = emptySet()
}
