/*
 * A data object event that implements both the plain and the extra property providers, and leaves
 * each set empty, so it reports only its name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

data object ClickNewAppointmentRequest : NamedEvent("click_new_appointment_request"), PropertiesProvider, ExtraPropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()
    override val extraProperties: Set<EventProperty<Any>> = emptySet()
}
