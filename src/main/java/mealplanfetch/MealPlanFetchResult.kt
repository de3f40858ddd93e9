package mealplanfetch

import app.mealplan.entity.MealPlanDetails
import meal2.MealPlanVersion

/**
 * The meal plan that reminders follow: the patient's draft plan, or the latest published plan of
 * the history.
 */
sealed class MealPlanFetchResult {

    data class Draft(val draft: MealPlanVersion.Draft) : MealPlanFetchResult()

    data class History(val history: MealPlanDetails) : MealPlanFetchResult()
}
