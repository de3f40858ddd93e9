package mealplan.notification

import alarm.CancelAlarmUseCase
import androidx.work.WorkManager
import co.torravel.mivemex.meal.receiver.CreateMealReminderNotificationReceiver

class CancelMealPlanBackgroundTasksUseCase(
    val alarmScheduler: CancelAlarmUseCase,
    val logger: WorkManager,
) {
    /**
     * The key and the unique work name must match the ones used at scheduling, or nothing is cancelled.
     */
    suspend fun cancelTasks() {
        alarmScheduler("meals_alarm_request_codes", CreateMealReminderNotificationReceiver::class.java)
        logger.cancelUniqueWork("ScheduleMealPlanNotificationsWorker")
    }
}
