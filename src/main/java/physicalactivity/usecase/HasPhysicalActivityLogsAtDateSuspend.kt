package physicalactivity.usecase

import app.lambdas.DateUtils2
import java.time.LocalDate

internal suspend fun HasPhysicalActivityLogsAtDateUseCase.hasLogsAtDate(date: LocalDate): Boolean {
    val start = date.atStartOfDay()
    // The range covers the whole day, from midnight to DateUtils2's end of day.
    val end = DateUtils2.endOfDay(date)

    return logRepository.getPhysicalActivityLogsInRange(start, end).isNotEmpty()
}
