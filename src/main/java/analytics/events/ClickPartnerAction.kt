/*
 * Named event whose name is "click_" followed by the given codename, so "call" gives "click_call";
 * it carries no extra properties.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

public data class ClickPartnerAction(
	val actionCodename: String
) : NamedEvent(
	name = "click_$actionCodename"
), ExtraPropertiesProvider {
	override val extraProperties: Set<EventProperty<Any>>
		get() = setOf()

}
