/*
 * The event name is built from the partner codename, so "xyz" yields "click_xyz". No extra
 * properties are attached.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

data class ClickExternalPartner(val partnerCodename: String) : NamedEvent("click_$partnerCodename"),
	ExtraPropertiesProvider {
	override val extraProperties: Set<EventProperty<Any>>
		get() = emptySet()
}
