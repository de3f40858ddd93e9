package professional.info.data

import app.database.formatIso
import app.database.toOffsetDateTime
import app.lambdas.parseLocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.rx2.await
import professional.model.ProfessionalScheduleAvailability
import transition.asLocalDateTime
import transition.parseOffsetDateTime

/**
 * Asks for the open slots between startTime and endTime, grouped by day.
 */
internal class GetProfessionalScheduleAvailabilityLambda(
    private val manager: SyvaZaRemoteManager,
    private val companyId: Long,
    private val professionalId: Long,
    private val startTime: LocalDateTime,
    private val endTime: LocalDateTime,
) {

    suspend operator fun invoke() =
            manager.service
                    .getCompanyScheduleAvailability(
                        companyId = companyId,
                        professionalId = professionalId,
                        startTime = startTime.toOffsetDateTime().formatIso(),
                        endTime = endTime.toOffsetDateTime().formatIso(),
                    )
                    .await()
                    .data
                    .run {
                        ProfessionalScheduleAvailability(
                            availableSlots = availableSlots.map { slot ->
                                ProfessionalScheduleAvailability.ScheduleAvailabilityDay(
                                    date = slot.date.parseLocalDate(),
                                    slots = slot.slots.map {
                                        // Each slot time arrives with an offset and is kept as a
                                        // LocalDateTime, the same type as startTime and endTime.
                                        ProfessionalScheduleAvailability.ScheduleAvailabilityDay.Slot(
                                            datetime = it.datetime
                                                .parseOffsetDateTime()
                                                .asLocalDateTime(),
                                            durationInMinutes = it.durationInMinutes,
                                            workplaceId = it.workplaceId,
                                        )
                                    }
                                )
                            },
                            scheduleUrl = scheduleUrl,
                            nextAvailableDate = nextAvailableDate?.parseLocalDate()
                        )
                    }
}
