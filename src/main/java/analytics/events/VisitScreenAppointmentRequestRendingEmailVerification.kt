/*
 * A data object screen-visit event that reports no properties, only the event name string passed
 * to NamedEvent.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

data object VisitScreenAppointmentRequestRendingEmailVerification :
    NamedEvent("visit_screen_appointment_request_pending_email_verification"), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()
}
