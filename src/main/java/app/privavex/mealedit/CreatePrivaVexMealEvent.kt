/*
 * Carries a meal type and a date-time together as one immutable value.
 */
package app.privavex.mealedit

import co.torravel.mivemex.enums.MealType

import java.time.LocalDateTime

data class CreatePrivaVexMealEvent(
    val mealType: MealType,
    val dateTime: LocalDateTime
)
