/*
 * Singleton event visit_screen_conversation carrying no data: its properties getter always returns
 * an empty set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

public object VisitScreenConversationEvent : NamedEvent(name = "visit_screen_conversation"), PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf()

}
