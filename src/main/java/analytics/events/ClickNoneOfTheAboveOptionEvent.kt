/*
 * Singleton event click_none_of_the_above_option that carries no data: each read of its extra
 * properties returns an empty set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

public object ClickNoneOfTheAboveOptionEvent : NamedEvent(name = "click_none_of_the_above_option"), ExtraPropertiesProvider {
	override val extraProperties: Set<EventProperty<Any>>
		get() = setOf()

}
