package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

/**
 * A click_close_onboarding event with one property, step, which passes the given Int through
 * unchanged.
 */
data class ClickCloseOnboarding(val step: Int) : NotificationEvent("click_close_onboarding"),
	PropertiesProvider {
	override val properties: Set<EventProperty<Any>>
		get() {
			return buildSet<EventProperty<Any>> {
				this.add(EventProperty("step", step))
			}
		}
}
