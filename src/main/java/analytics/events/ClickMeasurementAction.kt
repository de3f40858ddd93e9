/*
 * A data class click event that records which action was taken on a measurement type and from
 * which source. It exposes the same three keys, action, source and type, in two forms: plain
 * values and Gson JSON primitives. Equality follows the three constructor fields.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.enums.MeasurementType
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

data class ClickMeasurementAction(
    val measurementType: MeasurementType,
    val action: AnalyticsAction,
    val source: EventSource
) : NotificationEvent("click_measurement_action"), PropertiesProvider, JsonPropertiesProvider {
    /**
     * Rebuilt on each read; keep its keys and values in step with the plain set below.
     */
    override val jsonProperties: Set<EventProperty<JsonElement>>
        get() = setOf(
            EventProperty("action", JsonPrimitive(action.value)),
            EventProperty("source", JsonPrimitive(source.value)),
            EventProperty("type", JsonPrimitive(measurementType.key))
        )
    override val properties: Set<EventProperty<Any>>
        get() = setOf(
            EventProperty("action", action.value),
            EventProperty("source", source.value),
            EventProperty("type", measurementType.key)
        )
}
