package mealplan.notification

import app.di2.ServiceProvider
import app.mealplan.MealPlanSyncContext
import mealplan.data.manager.MealPlanManager

/**
 * Holds what GetMealPlanForNotificationsCoroutine reads; tracker is not read by it.
 */
class GetMealPlanForNotificationsUseCase(
    val historyRepository: MealPlanSyncContext,
    val mealPlanStore: MealPlanManager,
    val tracker: ServiceProvider,
) {
}
