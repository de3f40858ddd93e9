/*
 * Holds a Google Fit history window from start to end with an optional distance, and wraps the
 * logs into a range summary.
 */
package app.fit

import app.fitness2.GoogleFitHistoryData
import physicalactivity.PhysicalActivityLog
import physicalactivity.PhysicalActivityLogsRangeData
import java.time.LocalDateTime

class FitHistorySession(
    val googleFitHistoryData: GoogleFitHistoryData,
    val start: LocalDateTime,
    val end: LocalDateTime,
    logs: List<PhysicalActivityLog>,
    val distance: Double?,
) {
    val summary = PhysicalActivityLogsRangeData(start, end, logs)
    /**
     * Compares dates only, so a session from 23:00 to 01:00 is false.
     */
    val sameDay = start.toLocalDate() == end.toLocalDate()
}
