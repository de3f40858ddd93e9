/*
 * Singleton event click_open_onboarding with no data; every read of its properties yields an empty
 * set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

public object ClickOpenOnboardingEvent : NamedEvent(name = "click_open_onboarding"), PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() = setOf()

}
