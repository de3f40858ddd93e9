/*
 * Data object for the visit_screen_confirm_appointment_request event with no properties; toString
 * returns the object's bare name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

public data object VisitScreenConfirmAppointmentRequest : NamedEvent(name = "visit_screen_confirm_appointment_request"), PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf()

	override fun toString(): String = "VisitScreenConfirmAppointmentRequest"
}
