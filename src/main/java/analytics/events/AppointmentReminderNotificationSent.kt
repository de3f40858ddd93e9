/*
 * A notification_sent event tagged with type appointment_reminder that carries the reminder offset
 * as a number, together with its unit and a time string.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

data class AppointmentReminderNotificationSent(
	val timeValue: Int,
	val unitOfMeasurement: String,
	val time: String
) :
	NotificationEvent("notification_sent"), PropertiesProvider {
	/**
	 * Rebuilt on each read from the constructor values as given. For example, a timeValue of 30 is
	 * sent as the Int 30 under reminder_time_value.
	 */
	override val properties: Set<EventProperty<Any>>
		get() {
			return buildSet {
				this.add(EventProperty("type", "appointment_reminder"))
				this.add(EventProperty("reminder_time_value", timeValue))
				this.add(EventProperty("reminder_unit_of_measurement", unitOfMeasurement))
				this.add(EventProperty("time", time))
			}
		}
}
