/*
 * A single shared click_access_through_external_partner event with no extra properties, because an
 * empty set is returned on every read.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

object ClickAccessThroughExternalPartnerEvent : NamedEvent("click_access_through_external_partner"),
	ExtraPropertiesProvider {
	override val extraProperties: Set<EventProperty<Any>>
		get() = emptySet()
}
