package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

/**
 * A setting changed by the user; the type names the setting and its new state.
 */
data class AppSettingEvent(val type: Type) : NotificationEvent("change_app_setting"), PropertiesProvider {

    override val properties: Set<EventProperty<Any?>>
        get() = setOf(EventProperty("type", type.value))

    enum class Type(val value: String) {
        WATER_ENABLE_NOTIFICATIONS("water_enable_notifications"),
        WATER_DISABLE_NOTIFICATIONS("water_disable_notifications"),
        CHALLENGES_ENABLE_NOTIFICATIONS("challenges_enable_notifications"),
        CHALLENGES_DISABLE_NOTIFICATIONS("challenges_disable_notifications"),
        DISTANCE("distance"),
    }
}
