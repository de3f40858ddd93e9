/*
 * Records a water action together with its source under click_water_action. Both values are
 * offered as JSON primitives and as plain values.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

data class ClickWaterAction(
    val action: AnalyticsAction,
    val source: EventSource
) : NotificationEvent(name = "click_water_action"), PropertiesProvider, JsonPropertiesProvider {
    /**
     * Keep these two keys in step with properties below. Each getter builds a fresh set from
     * action.value and source.value, so later changes to those values show up on the next read.
     */
    override val jsonProperties: Set<EventProperty<JsonElement>> get() {
        return setOf(
            EventProperty("action", JsonPrimitive(action.value)),
            EventProperty("source", JsonPrimitive(source.value))
        )
    }

    override val properties: Set<EventProperty<Any?>> get() {
        return setOf(
            EventProperty("action", action.value),
            EventProperty("source", source.value)
        )
    }
}
