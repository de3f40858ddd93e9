/*
 * A single start_email_change event with an empty properties set, so its name is the only data
 * reported.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

object StartEmailChangeEvent : NamedEvent("start_email_change"), PropertiesProvider {
	override val properties = emptySet<EventProperty<Any>>()
}
