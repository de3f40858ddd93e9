package mealplan.notification

import app.di2.ServiceProvider
import mealplan.data.manager.MealPlanManager
import app.revoked.domain.IsValmeNoSubscriptionRevokedLocalUseCase

/**
 * Holds what CanCreateNotificationsCoroutine reads; tracker is not read by it.
 */
class CanCreateNotificationsUseCase(
    val reminderStore: notifications.CanCreateNotificationsUseCase,
    val mealPlanStore: MealPlanManager,
    val createPolicy: IsValmeNoSubscriptionRevokedLocalUseCase,
    val tracker: ServiceProvider,
) {
    /** Whether a meal plan reminder may be posted now (the meal reminder receiver asks this). */
    suspend operator fun invoke(): Boolean = CanCreateNotificationsCoroutine(this)()
}
