/*
 * Holds a goal's id, optional start and end dates, and its creation and update timestamps.
 */
package app.data.entity

import androidx.room.PrimaryKey
import java.time.LocalDate
import java.time.LocalDateTime

data class PhysicalActivityGoalEntity(
    @PrimaryKey
    val id: Long,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
)
