/*
 * Builds one professional's slot availability for an inclusive date range: validate it, fill the
 * shared cache for those days, read each day from it, then extend the cache past the end when no
 * free slot appears.
 */
package app.util.time

import java.time.LocalDate
import professional.model.ProfessionalScheduleAvailability
import scheduling.SchedulingException

internal suspend fun GetProfessionalScheduleSlotsUseCase.loadScheduleSlots(
	startDate: LocalDate,
	endDate: LocalDate,
	clearCache: Boolean,
	filter: ScheduleSource,
	professionalId: Long,
): ProfessionalScheduleAvailability {
	if (startDate.isAfter(endDate)) {
		throw SchedulingException.StartDateAfterEndDate
	}

	if (clearCache) {
		cache.clear()
	}

	// Yields every day from start to end inclusive; when both dates are equal the loop adds
	// nothing and the list is that single day.
	val datesToFetch = buildList {
		var date = startDate
		while (date.isBefore(endDate)) {
			add(date)
			date = date.plusDays(1L)
		}
		add(endDate)
	}
	updateCacheWithBuffer(datesToFetch, filter, professionalId)

	// Days missing from the cache get an empty slot list.
	val scheduleAvailabilityDayList = datesToFetch.map { date ->
		ProfessionalScheduleAvailability.ScheduleAvailabilityDay(date, cache[date] ?: emptyList())
	}
	var nextAvailableDate = findNextAvailableDate(scheduleAvailabilityDayList)
	// No free slot in the requested range: extend the cache past the end date and look again.
	if (nextAvailableDate == null && shouldLoadMoreDays(scheduleAvailabilityDayList)) {
		updateCacheWithMoreBufferDays(endDate, professionalId)
		nextAvailableDate = findNextAvailableDate(scheduleAvailabilityDayList)
	}

	return ProfessionalScheduleAvailability(scheduleAvailabilityDayList, scheduleUrl, nextAvailableDate)
}
