/*
 * Groups a meal plan with its versions, each carrying its weekdays.
 */
package app.data.entity

data class MealPlanWithMealPlanVersions(
    val mealPlan: MealPlanEntity,
    val mealPlanVersions: List<MealPlanVersionWithWeekdays>
)
