/*
 * Singleton event visit_screen_current_patient_profile with no data; reading its properties always
 * gives an empty set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

public object VisitScreenCurrentPatientProfileEvent : NamedEvent(name = "visit_screen_current_patient_profile"), PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf()

}
