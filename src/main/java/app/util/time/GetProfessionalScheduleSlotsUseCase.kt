package app.util.time

import app.di2.ServiceProvider
import app.patient2.PatientDataSource
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import professional.info.data.SyvaZaRemoteSource
import professional.model.ProfessionalScheduleAvailability
import professional.model.ProfessionalScheduleAvailability.ScheduleAvailabilityDay.Slot

/**
 * A professional's free slots by day, for the days a profile's calendar shows (loadScheduleSlots). Days once
 * fetched are kept in [cache] (a day without slots as an empty list), so that moving day by day asks the
 * server only for days not seen yet, with a few more days on the side the patient is moving to.
 */
class GetProfessionalScheduleSlotsUseCase(
    private val dispatchers: ServiceProvider,
    private val patientRepository: PatientDataSource,
    private val remoteSource: SyvaZaRemoteSource,
) {
    internal val cache = mutableMapOf<LocalDate, List<Slot>>()

    /** The professional's own scheduling page, as the last answer gave it. */
    internal var scheduleUrl = ""

    suspend fun getProfessionalScheduleSlots(
        startDate: LocalDate,
        endDate: LocalDate,
        isRefresh: Boolean,
        scheduleSource: ScheduleSource,
        professionalId: Long,
    ): ProfessionalScheduleAvailability = loadScheduleSlots(startDate, endDate, isRefresh, scheduleSource, professionalId)

    /** Fetches the dates not cached yet, with BUFFER_DAYS more after them (NEXT), before them (PREVIOUS) or both. */
    internal suspend fun updateCacheWithBuffer(dates: List<LocalDate>, source: ScheduleSource, professionalId: Long) {
        val missing = dates.filterNot { it in cache }
        if (missing.isEmpty()) return
        val from = if (source == ScheduleSource.NEXT) missing.first() else missing.first().minusDays(BUFFER_DAYS)
        val to = if (source == ScheduleSource.PREVIOUS) missing.last() else missing.last().plusDays(BUFFER_DAYS)
        fetch(maxOf(from, LocalDate.now()), to, professionalId)
    }

    /** With no free slot in the days cached so far, the MORE_DAYS after endDate are fetched. */
    internal suspend fun updateCacheWithMoreBufferDays(endDate: LocalDate, professionalId: Long) {
        fetch(endDate.plusDays(1), endDate.plusDays(MORE_DAYS), professionalId)
    }

    /** The first cached day with a free slot, from the first of [days] on. */
    internal fun findNextAvailableDate(days: List<ProfessionalScheduleAvailability.ScheduleAvailabilityDay>): LocalDate? {
        val first = days.firstOrNull()?.date ?: return null
        return cache.filter { (date, slots) -> !date.isBefore(first) && slots.isNotEmpty() }.keys.minOrNull()
    }

    internal fun shouldLoadMoreDays(days: List<ProfessionalScheduleAvailability.ScheduleAvailabilityDay>) =
        days.all { it.slots.isEmpty() }

    /** Every day from [from] to [to] goes into the cache: the answer's slots of that day, or none. */
    private suspend fun fetch(from: LocalDate, to: LocalDate, professionalId: Long) {
        if (from.isAfter(to)) return
        val patientId = withContext(dispatchers.io()) { patientRepository.observePatientChanges().await() }
        val answer = remoteSource.getScheduleAvailability(patientId, professionalId, from.atStartOfDay(), to.plusDays(1).atStartOfDay())
        scheduleUrl = answer.scheduleUrl
        var date = from
        while (!date.isAfter(to)) {
            cache[date] = answer.availableSlots.filter { it.date == date }.flatMap { it.slots }
            date = date.plusDays(1)
        }
    }

    private companion object {
        const val BUFFER_DAYS = 3L
        const val MORE_DAYS = 60L
    }
}
