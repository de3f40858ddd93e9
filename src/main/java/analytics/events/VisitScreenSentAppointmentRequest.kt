/*
 * A data object screen-visit event with an empty property set, identified only by its fixed event
 * name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

data object VisitScreenSentAppointmentRequest : NamedEvent("visit_screen_sent_appointment_request"), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()
}
