/*
 * Reports the click_physical_activity_action notification event with the same two keys, "action"
 * and "source". The properties hold them as plain values, and the JSON properties hold the same
 * values wrapped as Gson primitives. Both getters read action.value and source.value on each
 * access, so a key renamed in one getter must be renamed in the other to keep the two sets in
 * step.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

public data class ClickPhysicalActivityAction(
	val action: AnalyticsAction,
	val source: EventSource
) : NotificationEvent(
	name = "click_physical_activity_action"
), PropertiesProvider, JsonPropertiesProvider {
	override val jsonProperties: Set<EventProperty<JsonElement>>
		get() = setOf(
			EventProperty("action", JsonPrimitive(action.value)),
			EventProperty("source", JsonPrimitive(source.value))
		)

	override val properties: Set<EventProperty<Any>>
		get() = setOf(
			EventProperty("action", action.value),
			EventProperty("source", source.value)
		)
}
