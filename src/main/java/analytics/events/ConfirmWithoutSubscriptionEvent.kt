package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

/**
 * An appointment confirmation refused because the patient has no subscription, with where the
 * patient confirmed it.
 */
data class ConfirmWithoutSubscriptionEvent(val source: Source) :
    NotificationEvent(name = "confirm_appointment_without_subscription"), PropertiesProvider {

    enum class Source(val value: String) {
        PATIENT_APPOINTMENT_REMINDER_NOTIFICATION("patient_appointment_reminder_notification"),
        NEXT_APPOINTMENT_WIDGET("next_appointment_widget"),
    }

    override val properties: Set<EventProperty<Any?>>
        get() = setOf(EventProperty("source", source.value))
}
