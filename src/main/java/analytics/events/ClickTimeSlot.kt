/*
 * Describes a tap on an appointment time slot under click_time_slot. It carries the professional
 * and the slot details as eight named properties built from the constructor values.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NotificationEvent
import analytics.events2.PropertiesProvider

data class ClickTimeSlot(
    val professionalId: Long,
    val professionalName: String,
    val professionalRating: Float?,
    val daysUntil: Long,
    val appointmentDate: String,
    val appointmentTime: String,
    val dayOfWeek: String,
    val timeOfDay: String
) : NotificationEvent(name = "click_time_slot"), PropertiesProvider {

    /**
     * Values go in exactly as given, with no formatting, so the date, time and day names must
     * already be strings. A null professionalRating still produces a professional_overall_rating
     * entry. Kotlin's setOf keeps this insertion order when iterated.
     */
    override val properties: Set<EventProperty<Any?>> get() = setOf(
        EventProperty(name = "professional_id", value = professionalId),
        EventProperty(name = "professional_name", value = professionalName),
        EventProperty(name = "professional_overall_rating", value = professionalRating),
        EventProperty(name = "days_until", value = daysUntil),
        EventProperty(name = "appointment_date", value = appointmentDate),
        EventProperty(name = "appointment_time", value = appointmentTime),
        EventProperty(name = "day_of_the_week", value = dayOfWeek),
        EventProperty(name = "time_of_the_day", value = timeOfDay)
    )
}
