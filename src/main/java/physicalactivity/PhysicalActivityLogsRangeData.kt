/*
 * Holds a list of logs alongside a start and an end timestamp.
 */
package physicalactivity

import java.time.LocalDateTime

data class PhysicalActivityLogsRangeData(
    val start: LocalDateTime,
    val end: LocalDateTime,
    val physicalActivityLogs: List<PhysicalActivityLog>
)
