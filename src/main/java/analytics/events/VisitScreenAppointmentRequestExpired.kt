/*
 * A data object screen-visit event that carries no properties, so only its fixed event name
 * identifies it.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

data object VisitScreenAppointmentRequestExpired : NamedEvent("visit_screen_appointment_request_expired"), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()
}
