package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

/**
 * An action the patient takes on an appointment, with the screen or notification it came from.
 */
data class AppointmentActionEvent(
    val action: Action,
    val source: EventSource
) : NotificationEvent(name = "click_appointment_action"), PropertiesProvider {

    enum class Action(val value: String) {
        CANCEL("cancel"),
        CONFIRM("confirm"),
        PAY("pay"),
        RESCHEDULE("reschedule"),
        OPEN_VIDEO_CALL("open_video_call"),
    }

    override val properties: Set<EventProperty<Any?>>
        get() = setOf(
            EventProperty("action", action.value),
            EventProperty("source", source.value)
        )
}
