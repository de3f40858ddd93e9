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
)
