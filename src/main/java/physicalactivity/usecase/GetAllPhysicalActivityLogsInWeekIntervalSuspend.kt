/*
 * Fetches the logs in the given range from the repository and returns a new list ordered by each
 * log's date, earliest first. sortedWith is stable, so logs with equal dates keep the repository's
 * order.
 */
package physicalactivity.usecase

import java.time.LocalDateTime
import physicalactivity.PhysicalActivityLog

internal suspend fun GetAllPhysicalActivityLogsInWeekIntervalUseCase.getAllPhysicalActivityLogsInWeekInterval(start: LocalDateTime, end: LocalDateTime): List<PhysicalActivityLog> {
    val uiStates = logRepository.getPhysicalActivityLogsInRange(start, end)

    return uiStates.sortedWith(LogTimestampComparator())
}

private class LogTimestampComparator : Comparator<PhysicalActivityLog> {
    override fun compare(a: PhysicalActivityLog?, b: PhysicalActivityLog?): Int = compareValues(a!!.date, b!!.date)
}
