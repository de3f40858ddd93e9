package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

/**
 * The visit of the confirm-email screen while the booked request waits for the email's
 * confirmation; like VisitScreenAppointmentRequestExpired, it carries no properties.
 */
data object VisitScreenAppointmentRequestPendingEmailVerification :
    NamedEvent("visit_screen_appointment_request_pending_email_verification"), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()
}
