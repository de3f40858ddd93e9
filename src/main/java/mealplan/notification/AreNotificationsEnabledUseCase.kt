package mealplan.notification

import app.di2.ServiceProvider
import mealplan.data.manager.MealPlanManager
import app.notifications.NotificationSettings

/**
 * Holds what AreNotificationsEnabledCoroutine reads; tracker is not read by it.
 */
class AreNotificationsEnabledUseCase(
    val mealPlanStore: MealPlanManager,
    val notificationsEnabledChecker: NotificationSettings,
    val tracker: ServiceProvider,
) {
    /** Whether meal plan reminders are on: the app's notifications and the meal plan's switch. */
    suspend operator fun invoke(): Boolean = AreNotificationsEnabledCoroutine(this)()
}
