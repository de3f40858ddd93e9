/*
 * A data class click event for starting a new meal that reports its action and source values as
 * two properties.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

/**
 * With no arguments the event reports ADD from DASHBOARD_PLUS_BUTTON; pass either value to
 * override it.
 */
data class ClickNewMealAction(
    val action: AnalyticsAction = AnalyticsAction.ADD,
    val source: EventSource = EventSource.DASHBOARD_PLUS_BUTTON
) : NotificationEvent("click_new_meal_action"), PropertiesProvider {
    override val properties: Set<EventProperty<Any>>
        get() = setOf(
            EventProperty("action", action.value),
            EventProperty("source", source.value),
        )
}
