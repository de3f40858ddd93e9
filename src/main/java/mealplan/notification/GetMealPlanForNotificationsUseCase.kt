package mealplan.notification

import app.di2.ServiceProvider
import app.mealplan.MealPlanSyncContext
import kotlinx.coroutines.coroutineScope
import mealplan.data.manager.MealPlanManager
import mealplanfetch.MealPlanFetchResult

/**
 * Holds what GetMealPlanForNotificationsCoroutine reads; tracker is not read by it.
 */
class GetMealPlanForNotificationsUseCase(
    val historyRepository: MealPlanSyncContext,
    val mealPlanStore: MealPlanManager,
    val tracker: ServiceProvider,
) {
    /** The draft when it is newer than the latest published plan, else that plan; null when there is neither. */
    suspend operator fun invoke(): MealPlanFetchResult? = coroutineScope { GetMealPlanForNotificationsCoroutine(this@GetMealPlanForNotificationsUseCase)(this) }
}
