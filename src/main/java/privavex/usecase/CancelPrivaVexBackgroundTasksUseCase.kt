/*
 * Stops diary reminders by invoking the alarm-cancel use case with the request-code key and the
 * reminder receiver class, then cancelling the named unique WorkManager job.
 */
package privavex.usecase

import alarm.CancelAlarmUseCase
import androidx.work.WorkManager
import co.torravel.mivemex.privavex.receiver.CreatePrivaVexReminderNotificationReceiver

class CancelPrivaVexBackgroundTasksUseCase(
    private val flow: CancelAlarmUseCase,
    private val store: WorkManager
) {
    suspend operator fun invoke() {
        flow("food_diary_alarm_request_codes", CreatePrivaVexReminderNotificationReceiver::class.java)
        store.cancelUniqueWork("SchedulePrivaVexReminderNotificationsWorker")
    }
}
