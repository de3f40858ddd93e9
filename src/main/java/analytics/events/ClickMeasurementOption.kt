/*
 * A data class click event that reports the chosen measurement type as a single option property,
 * holding the type's key and rebuilt on every read.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.enums.MeasurementType

data class ClickMeasurementOption(val measurementType: MeasurementType) : NotificationEvent("click_measurement_option"),
    PropertiesProvider {
    override val properties: Set<EventProperty<Any>>
        get() = setOf(
            EventProperty("option", measurementType.key),
        )
}
