/*
 * Holds a meal plan: a draft flag, a begin date, optional recommendations text and timestamps.
 */
package app.data.entity

import java.time.LocalDate
import java.time.LocalDateTime

data class MealPlanEntity(
    val id: Long,
    val isDraft: Boolean,
    val beginDate: LocalDate,
    val recommendations: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
)
