/*
 * Holds one version of a meal plan, linked to it by mealPlanId.
 */
package app.data.entity

import java.time.LocalDateTime

data class MealPlanVersionEntity(
    val id: Long,
    val mealPlanId: Long,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
)
