package professional.info.data

import java.time.LocalDateTime
import professional.model.ProfessionalReviews
import professional.model.ProfessionalScheduleAvailability
import professional.model.SyvaZa

/** A professional's information page, reviews and free slots, fetched from the server for one patient. */
interface SyvaZaRemoteSource {
    suspend fun getSyvaZa(patientId: Long, professionalId: Long): SyvaZa

    suspend fun getProfessionalReviews(patientId: Long, professionalId: Long, page: Int, limit: Int): ProfessionalReviews

    suspend fun getScheduleAvailability(
        patientId: Long,
        professionalId: Long,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
    ): ProfessionalScheduleAvailability
}
