package app.data.entity

import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Belongs to one meal plan version; the energy and macronutrient fields are nullable, so readers
 * must allow for absent values.
 */
data class MealEntity(
    val id: Long,
    val mealPlanVersionId: Long,
    val mealTypeId: Int,
    /**
     * This is an interval but we save it as multiple attributes (lower and upper).
     */
    val lowerTime: LocalTime,
    /**
     * This is an interval but we save it as multiple attributes (lower and upper).
     */
    val upperTime: LocalTime,
    val energyKcal: Double?,
    val protein: Double?,
    val carbohydrate: Double?,
    val fat: Double?,
    val customName: String?,
    val displayName: String?,
    val notes: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
)
