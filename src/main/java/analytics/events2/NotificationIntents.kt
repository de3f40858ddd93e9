/*
 * Formats times and stamps Intents with the analytics extras that the NotificationEvent Intent
 * constructors read back: an event-name key, the click type or reminder values, and the sent time
 * as text only when it is present.
 */
package analytics.events2

import android.annotation.SuppressLint
import android.content.Intent
import java.time.LocalTime
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Locale

/**
 * Pads hour of day and minute to two digits and uses Locale.ROOT so the output does not vary with
 * locale; seconds are dropped, so 9:05:30 gives "09:05".
 */
@SuppressLint("NewApi", "desugaring solves it")
fun LocalTime.formatTime(): String {
    val outputFormatter = DateTimeFormatterBuilder()
        .appendValue(ChronoField.HOUR_OF_DAY, 2)
        .appendLiteral(':')
        .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
        .toFormatter(Locale.ROOT)

    return format(outputFormatter)
}

/**
 * putExtra returns the same Intent, so the caller's intent is modified in place and also returned
 * for chaining.
 */
fun putAppointmentReminderExtras(timeValue: Int, unitOfMeasurement: String, intent: Intent): Intent {
    return intent
        .putExtra("mivemex_analytics_event_name", "click_appointment_reminder_notification_action")
        .putExtra("notification_time_value", timeValue)
        .putExtra("notification_unit_of_measurement", unitOfMeasurement)
}

fun Intent.putNotificationTypeExtras(type: String, sentTime: LocalTime?): Intent {
    return this
        .putExtra("mivemex_analytics_event_name", "click_notification_action")
        .putExtra("notification_click_type", type)
        .apply {
            // Leaving the key out when sentTime is null makes the Intent constructors read back a
            // null sent time.
            sentTime?.let { putExtra("notification_sent_time", it.formatTime()) }
        }
}

fun Intent.putNotificationClickExtras(type: String, sentTime: LocalTime?): Intent {
    return this
        .putExtra("mivemex_analytics_event_name", "click_notification")
        .putExtra("notification_click_type", type)
        .apply {
            sentTime?.let { putExtra("notification_sent_time", it.formatTime()) }
        }
}
