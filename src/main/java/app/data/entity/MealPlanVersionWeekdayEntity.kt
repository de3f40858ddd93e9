/*
 * Links one DayOfWeek to a meal plan version by that version's id.
 */
package app.data.entity

import java.time.DayOfWeek

data class MealPlanVersionWeekdayEntity(
    val weekday: DayOfWeek,
    val mealPlanVersionId: Long,
)
