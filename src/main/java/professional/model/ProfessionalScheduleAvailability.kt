/*
 * Groups a professional's available slots by day, alongside a schedule URL and a nullable next
 * available date.
 */
package professional.model

import java.time.LocalDate
import java.time.LocalDateTime

data class ProfessionalScheduleAvailability(
    val availableSlots: List<ScheduleAvailabilityDay>,
    val scheduleUrl: String,
    val nextAvailableDate: LocalDate?
) {
    data class ScheduleAvailabilityDay(
        val date: LocalDate,
        val slots: List<Slot>
    ) {
        /**
         * Each slot links to a workplace by workplaceId and lasts durationInMinutes from dateTime.
         */
        data class Slot(
            val dateTime: LocalDateTime,
            val durationInMinutes: Int,
            val workplaceId: Long
        )
    }
}
