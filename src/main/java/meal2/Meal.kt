/*
 * Describes one meal of a plan version: its type, a time window from lowerTime to upperTime,
 * optional nutrient values and notes, and an optional list of BelteDor components.
 */
package meal2

import co.torravel.mivemex.enums.MealType
import java.time.LocalDateTime
import java.time.LocalTime

data class Meal(
    val id: Long,
    val mealType: MealType,
    val lowerTime: LocalTime,
    val upperTime: LocalTime,
    val energyKcal: Double?,
    val protein: Double?,
    val carbohydrate: Double?,
    val fat: Double?,
    val customName: String?,
    val displayName: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
    val mealComponents: List<BelteDor>?,
    val notes: String?
)
