/*
 * Defines notification analytics events, each a NamedEvent that also supplies its own properties.
 * Each class fixes its event name, and most of them can be rebuilt from Intent extras under the
 * same keys that the NotificationIntents helpers write. Their properties format times as hours and
 * minutes through formatTime. Unless given, time is the current local time when the event is
 * built.
 */
package analytics.events2

import android.content.Intent
import app.dates.parseLocalTime
import java.time.LocalTime

abstract class NotificationEvent(name: String) : NamedEvent(name) {

    /**
     * Shares the event name "click_notification" with ClickedNotification and is told apart by the
     * fixed type property "appointment_reminder".
     */
    data class ClickedAppointmentReminderNotification(val timeValue: Int, val unitOfMeasurement: String, val time: LocalTime = LocalTime.now()) :
        NotificationEvent("click_notification"),
        PropertiesProvider {

        /**
         * -1 is the fallback for a missing int extra, so a stored -1 is also rejected; a missing
         * unit throws too, and time is left to default to now.
         */
        constructor(intent: Intent) : this(
            intent.getIntExtra("notification_time_value", -1).takeIf { it != -1 } ?: throw IllegalArgumentException("timeValue cannot be null"),
            intent.getStringExtra("notification_unit_of_measurement") ?: throw IllegalArgumentException("unitOfMeasurement cannot be null")
        )

        /**
         * Builds a fresh set on each read; a time of 9:05:30 is reported as "09:05".
         */
        override val properties: Set<EventProperty<Any?>>
            get() {
                return setOf(
                    EventProperty("type", "appointment_reminder"),
                    EventProperty("reminder_time_value", timeValue),
                    EventProperty("reminder_unit_of_measurement", unitOfMeasurement),
                    EventProperty("time", time.formatTime())
                )
            }
    }

    /**
     * Same fields and properties as the reminder click, recorded under the
     * "click_notification_action" event name.
     */
    data class ClickedAppointmentReminderNotificationAction(val timeValue: Int, val unitOfMeasurement: String, val time: LocalTime = LocalTime.now()) :
        NotificationEvent("click_notification_action"),
        PropertiesProvider {

        constructor(intent: Intent) : this(
            intent.getIntExtra("notification_time_value", -1).takeIf { it != -1 } ?: throw IllegalArgumentException("timeValue cannot be null"),
            intent.getStringExtra("notification_unit_of_measurement") ?: throw IllegalArgumentException("unitOfMeasurement cannot be null")
        )

        override val properties: Set<EventProperty<Any?>>
            get() {
                return setOf(
                    EventProperty("type", "appointment_reminder"),
                    EventProperty("reminder_time_value", timeValue),
                    EventProperty("reminder_unit_of_measurement", unitOfMeasurement),
                    EventProperty("time", time.formatTime())
                )
            }
    }

    /**
     * Has no Intent constructor, so the caller must supply the type.
     */
    data class NotificationSent(val type: String, val time: LocalTime = LocalTime.now()) : NotificationEvent("notification_sent"), PropertiesProvider {

        override val properties: Set<EventProperty<Any?>>
            get() = setOf(EventProperty("type", type), EventProperty("time", time.formatTime()))
    }

    /**
     * sentTime is optional because the extra it comes from is only written when a sent time was
     * known.
     */
    data class ClickedNotification(val type: String, val sentTime: LocalTime? = null, val time: LocalTime = LocalTime.now()) :
        NotificationEvent("click_notification"),
        PropertiesProvider {

        /**
         * A missing type throws, while a missing sent time yields null instead of failing.
         */
        constructor(intent: Intent) : this(
            intent.getStringExtra("notification_click_type") ?: throw IllegalArgumentException("type cannot be null"),
            intent.getStringExtra("notification_sent_time")?.let { parseLocalTime(it) }
        )

        /**
         * sent_time holds null when sentTime is absent, which is why the set is typed
         * EventProperty<Any?>.
         */
        override val properties: Set<EventProperty<Any?>>
            get() {
                return setOf(
                    EventProperty("type", type),
                    EventProperty("sent_time", sentTime?.formatTime()),
                    EventProperty("time", time.formatTime())
                )
            }
    }

    /**
     * Mirrors ClickedNotification under the "click_notification_action" event name, reading the
     * same extras.
     */
    data class ClickedNotificationAction(val type: String, val sentTime: LocalTime? = null, val time: LocalTime = LocalTime.now()) :
        NotificationEvent("click_notification_action"),
        PropertiesProvider {

        constructor(intent: Intent) : this(
            intent.getStringExtra("notification_click_type") ?: throw IllegalArgumentException("type cannot be null"),
            intent.getStringExtra("notification_sent_time")?.let { parseLocalTime(it) }
        )

        override val properties: Set<EventProperty<Any?>>
            get() {
                return setOf(
                    EventProperty("type", type),
                    EventProperty("sent_time", sentTime?.formatTime()),
                    EventProperty("time", time.formatTime())
                )
            }
    }
}
