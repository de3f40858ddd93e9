/*
 * Stops all pending water intake notification work by cancelling the notification receiver's
 * alarms stored under ALARM_REQUEST_CODES_KEY, then the unique periodic work named WORKER_TAG.
 */
package app.waterintake

import alarm.CancelAlarmUseCase
import androidx.work.WorkManager
import co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver

class CancelBackgroundTasksUseCase(
  val alarmScheduler: CancelAlarmUseCase,
  val logger: WorkManager
) {

  suspend operator fun invoke() {
    alarmScheduler(
      ALARM_REQUEST_CODES_KEY,
      CreateWaterIntakeNotificationReceiver::class.java
    )
    logger.cancelUniqueWork(WORKER_TAG)
  }

  companion object {
    const val ALARM_REQUEST_CODES_KEY = "water_intake_notifications_alarm_request_codes"
    /**
     * Must equal ScheduleDailyUseCase.WORKER_TAG, the name the daily work is enqueued under, or
     * cancelUniqueWork misses it.
     */
    const val WORKER_TAG = "ScheduleWaterIntakeNotificationsForTodayWorker"
  }
}
