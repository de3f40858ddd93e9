/*
 * Singleton event visit_screen_conversations, distinct from visit_screen_conversation only by its
 * name, with an always empty properties set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

public object VisitScreenConversationsEvent : NamedEvent(name = "visit_screen_conversations"), PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf()

}
