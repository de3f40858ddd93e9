/*
 * Goal built from components, with start and end dates that may each be null, so callers must
 * handle either being absent.
 */
package physicalactivity

import java.time.LocalDate
import java.time.LocalDateTime

data class PhysicalActivityGoal(
    val id: Long,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val physicalActivityComponents: List<PhysicalActivityComponent>,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)
