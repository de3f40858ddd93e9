package mealplan.notification

import app.di2.ServiceProvider
import kotlinx.coroutines.withContext
import mealplan.data.manager.MealPlanManager

class SetMealPlanNotificationsEnabledUseCase(
    private val scheduleUseCase: ScheduleMealPlanNotificationsUseCase,
    private val environment: CancelMealPlanBackgroundTasksUseCase,
    private val dispatchers: ServiceProvider,
    private val mealPlanStore: MealPlanManager
) {

    suspend operator fun invoke(enabled: Boolean) {
        withContext(dispatchers.getPrimary()) {
            // The flag is stored before rescheduling so that the scheduling step reads the new
            // value.
            mealPlanStore.setNotificationsEnabled(enabled)
            // The meal reminders' alarms and weekly worker are cancelled. The next call enqueues
            // the weekly worker again only if notifications are enabled.
            environment.cancelTasks()

            scheduleUseCase.invoke()
        }
    }
}
