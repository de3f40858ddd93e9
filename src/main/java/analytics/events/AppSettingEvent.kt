/*
 * Reports a changed app setting as a change_app_setting notification event. Its only property,
 * "type", carries the Type's text value. Type names the setting and, for the notification toggles,
 * whether they were turned on or off.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

/**
 * A setting changed by the user; the type names the setting and its new state.
 */
data class AppSettingEvent(val type: Type) : NotificationEvent("change_app_setting"), PropertiesProvider {

    /**
     * A new set is built on each read, and it always holds exactly one property. For example,
     * Type.MASS gives type = "mass".
     */
    override val properties: Set<EventProperty<Any?>>
        get() = setOf(EventProperty("type", type.value))

    enum class Type(val value: String) {
        // The value is what gets sent, not the constant's name. For example,
        // WATER_CHANGE_CONTAINER sends "water_default_container".
        WATER_ENABLE_NOTIFICATIONS("water_enable_notifications"),
        WATER_DISABLE_NOTIFICATIONS("water_disable_notifications"),
        CHALLENGES_ENABLE_NOTIFICATIONS("challenges_enable_notifications"),
        CHALLENGES_DISABLE_NOTIFICATIONS("challenges_disable_notifications"),
        DISTANCE("distance"),
        MASS("mass"),
        LENGTH("length"),
        ENERGY("energy"),
        VOLUME("volume"),
        WATER_CHANGE_CONTAINER("water_default_container"),
        WATER_CHANGE_BEGINNING_DATE("water_change_beginning_date"),
        WATER_CHANGE_END_DATE("water_change_end_date"),
        WATER_CHANGE_SCHEDULE("water_change_schedule"),
        MEAL_PLAN_ENABLE_NOTIFICATIONS("meal_plan_enable_notifications"),
        MEAL_PLAN_DISABLE_NOTIFICATIONS("meal_plan_disable_notifications"),
        MEAL_PLAN_CHANGE_SCHEDULE("meal_plan_change_schedule"),
    }
}
