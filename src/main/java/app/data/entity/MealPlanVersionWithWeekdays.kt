/*
 * Pairs one meal plan version with the weekdays it covers.
 */
package app.data.entity

import java.time.DayOfWeek

data class MealPlanVersionWithWeekdays(
    val mealPlanVersion: MealPlanVersionEntity,

    val weekdays: List<DayOfWeek>,
)
