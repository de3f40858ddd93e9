package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

/**
 * The patient is sent to the page that manages their subscription, from the screen in [source].
 */
data class ManageSubscriptionEvent(val source: Source) : NamedEvent(name = "click_manage_subscription"), PropertiesProvider {

    enum class Source(val value: String) {
        PATIENT_CONVERSATIONS("patient_conversations"),
        MEAL_PLAN("meal_plan"),
    }

    override val properties: Set<EventProperty<Any?>>
        get() = setOf(EventProperty("source", source.value))
}
