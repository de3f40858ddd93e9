/*
 * Counts distinct calendar dates among the logs in the range: the set admits each date once, and
 * only the first log for each date is kept. For example, logs on Monday at 9:00, Monday at 18:00
 * and Wednesday give 2, and no logs give 0.
 */
package physicalactivity.usecase

import java.time.LocalDate
import java.time.LocalDateTime
import physicalactivity.PhysicalActivityLog

internal suspend fun GetNumberOfDaysWithPhysicalActivityLogsInWeekUseCase.getNumberOfDaysWithLogs(
    currentWeekStart: LocalDateTime,
    currentWeekEnd: LocalDateTime
): Int {
    val logs = logRepository.getPhysicalActivityLogsInRange(currentWeekStart, currentWeekEnd)
    val seenDates = mutableSetOf<LocalDate>()
    val uniqueDateLogs: MutableList<PhysicalActivityLog> = ArrayList()

    for (l in logs) {
        val date = l.date.toLocalDate()
        if (seenDates.add(date)) {
            uniqueDateLogs.add(l)
        }
    }

    return uniqueDateLogs.size
}
