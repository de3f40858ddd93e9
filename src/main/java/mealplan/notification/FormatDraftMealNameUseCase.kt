package mealplan.notification

import android.content.Context
import app.di2.ServiceProvider
import mealplan.data.manager.MealPlanManager

class FormatDraftMealNameUseCase(
    val context: Context,
    val mealPlanStore: MealPlanManager,
    val tracker: ServiceProvider,
)
