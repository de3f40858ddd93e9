package mealplan.notification

import android.content.Context
import app.di2.ServiceProvider
import mealplan.data.manager.MealPlanManager
import meal2.Meal

class FormatDraftMealNameUseCase(
    val context: Context,
    val mealPlanStore: MealPlanManager,
    val tracker: ServiceProvider,
) {
    /** The meal's name in a reminder: its custom name, else its type with an ordinal when it is not the first of that type. */
    suspend operator fun invoke(meal: Meal): String = FormatDraftMealNameCoroutine(meal, this)()
}
