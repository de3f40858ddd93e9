package physicalactivity.usecase

import app.lambdas.LocalDateUtils
import java.time.LocalDate

internal suspend fun HasPhysicalActivityLogsAtDateUseCase.hasLogsAtDate(date: LocalDate): Boolean {
    val start = date.atStartOfDay()
    // The range covers the whole day, from midnight to LocalDateUtils's end of day.
    val end = LocalDateUtils.endOfDay(date)

    return logRepository.getPhysicalActivityLogsInRange(start, end).isNotEmpty()
}
