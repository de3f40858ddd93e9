/*
 * Separates creating a meal, given only a date-time, from updating an existing one by local id.
 */
package app.privavex.mealedit

import java.time.LocalDate
import java.time.LocalDateTime

sealed class MealSaveAction {
    data class CreatePrivaVexMeal(val dateTime: LocalDateTime): MealSaveAction()

    data class UpdatePrivaVexMeal(
        val isMeal: Boolean,
        val localId: Long,
        val mealDateTime: LocalDate
    ): MealSaveAction()
}
