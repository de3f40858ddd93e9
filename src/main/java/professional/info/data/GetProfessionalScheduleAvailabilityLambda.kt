/*
 * Requests the booking slots a professional has open between two local date-times and maps the
 * reply into ProfessionalScheduleAvailability. Both bounds are converted to offset date-times and
 * sent as ISO strings. The reply's data block is turned into a list of days, each holding its
 * slots, together with the schedule link and the next available date.
 */
package professional.info.data

import app.database.DateTimeUtils
import app.database.formatIso
import app.database.toOffsetDateTime
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.rx3.await
import professional.model.ProfessionalScheduleAvailability

internal class GetProfessionalScheduleAvailabilityLambda(
    private val manager: SyvaZaRemoteManager,
    private val patientId: Long,
    private val professionalId: Long,
    private val startTime: LocalDateTime,
    private val endTime: LocalDateTime,
) {

    /**
     * The result is read from the reply's data wrapper, and any request or parse error is thrown
     * to the caller.
     */
    suspend operator fun invoke() =
            manager.service
                    .getCompanyScheduleAvailability(
                        patientId = patientId,
                        professionalId = professionalId,
                        fromDate = startTime.toOffsetDateTime().formatIso(),
                        toDate = endTime.toOffsetDateTime().formatIso(),
                    )
                    .await()
                    .data
                    .run {
                        // nextAvailableDate is optional: a null value stays null and is not
                        // parsed, while a present one must be an ISO local date.
                        ProfessionalScheduleAvailability(
                            availableSlots = availableSlots.map { slot ->
                                ProfessionalScheduleAvailability.ScheduleAvailabilityDay(
                                    date = LocalDate.parse(slot.date),
                                    slots = slot.slots.map {
                                        // Slot times are parsed together with their offset and
                                        // then converted to a LocalDateTime through DateTimeUtils.
                                        // Day dates, by contrast, go through plain
                                        // LocalDate.parse.
                                        ProfessionalScheduleAvailability.ScheduleAvailabilityDay.Slot(
                                            dateTime = DateTimeUtils.toLocalDateTime(
                                                DateTimeUtils.parseOffsetDateTime(it.datetime)),
                                            durationInMinutes = it.durationInMinutes,
                                            workplaceId = it.workplaceId,
                                        )
                                    }
                                )
                            },
                            scheduleUrl = scheduleUrl,
                            nextAvailableDate = nextAvailableDate?.let(LocalDate::parse)
                        )
                    }
}
