/*
 * Sets this week's reminder alarms and a weekly worker that repeats the scheduling. invoke first
 * runs enabledCheck. Only if global notifications are enabled does it set one exact alarm per
 * computed meal time and enqueue the periodic worker. Any exception is caught and not rethrown, so
 * the Completable completes either way, and every exception except cancellation goes to
 * Crashlytics. The request codes of the alarms set are saved to preferences.
 */
package privavex.usecase

import app.preferences.edit
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.android.AlarmScheduler
import app.android.PendingIntents
import app.database.DateTimeUtils
import app.di2.ServiceProvider
import app.lambdas.LocalDateUtils
import app.notifications.NotificationManagerImpl
import app.preferences.PreferencesStore
import app.scheduling.SyncScheduler
import co.torravel.mivemex.enums.Weekday
import co.torravel.mivemex.privavex.receiver.CreatePrivaVexReminderNotificationReceiver
import co.torravel.mivemex.privavex.worker.SchedulePrivaVexReminderNotificationsWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.core.Completable
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.rx3.rxCompletable

class SchedulePrivaVexReminderNotificationsUseCase(
    private val calculateUseCase: CalculatePrivaVexNotificationsScheduleInitialDateTimeUseCase,
    private val workManager: WorkManager,
    private val clock: SyncScheduler,
    private val preferences: PreferencesStore,
    private val context: Context,
    private val alarmManager: AlarmManager,
    private val enabledCheck: CancelPrivaVexBackgroundTasksUseCase,
    private val dispatchers: ServiceProvider,
    private val mealChecker: NotificationManagerImpl,
) {

    operator fun invoke(): Completable = rxCompletable(dispatchers.primary) {
        try {
            // This runs before the enabled check, so it happens even when no new alarms are set.
            enabledCheck()
            if (mealChecker.isGlobalNotificationsEnabled()) {
                schedulePrivaVexNotificationsForThisWeek()
                enqueueWeeklyWorker()
            }
        } catch (e: Exception) {
            // Cancellation is normal coroutine flow and is not reported
            if (e !is CancellationException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /** The same work as [invoke], under the name the worker and the migration call. */
    fun scheduleCompletable(): Completable = invoke()

    private suspend fun schedulePrivaVexNotificationsForThisWeek() {
        // DayOfWeek runs from Monday = 1 to Sunday = 7, and value % 7 + 1 shifts it to Sunday = 1.
        // For example, MONDAY 1 becomes 2 and SUNDAY 7 becomes 1.
        val requestCodes = calculateUseCase()
            .mapNotNull { time ->
                Weekday.fromCode(time.dayOfWeek.value % 7 + 1)?.let { day ->
                    val triggerTime = time.plusMinutes(30L)
                    // One alarm per weekday, identified by an offset request code
                    val requestCode = 7062285 + day.code
                    AlarmScheduler.setExactAlarm(
                        alarmManager,
                        DateTimeUtils.toEpochMilli(triggerTime),
                        PendingIntents.getBroadcastFlagged(
                            context,
                            requestCode,
                            Intent(context, CreatePrivaVexReminderNotificationReceiver::class.java)
                                .putExtra("param_date", LocalDateUtils.toEpochMillis(time.toLocalDate()))
                                .putExtra("param_trigger_date", DateTimeUtils.toEpochMilli(triggerTime)),
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )
                    // The request code becomes the list entry. Times whose weekday code has no
                    // Weekday are dropped by mapNotNull.
                    requestCode
                }?.toString()
            }

        // Only the codes of alarms set in this run are written, as strings.
        preferences.edit { putStringList("food_diary_alarm_request_codes", ArrayList(requestCodes)) }
    }

    private fun enqueueWeeklyWorker() {
        val work: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(
                SchedulePrivaVexReminderNotificationsWorker::class.java,
                7L,
                TimeUnit.DAYS
            )
            .setInitialDelay(
                ChronoUnit.MILLIS.between(LocalDateTime.now(), LocalDateTime.now().plusWeeks(1L)),
                TimeUnit.MILLISECONDS
            )
            .addTag("AccountWorker")
            .addTag("PatientWorker")
            .build()

        // The unique name with UPDATE keeps a single worker; enqueueing again updates the existing
        // request instead of adding another.
        workManager.enqueueUniquePeriodicWork(
            "SchedulePrivaVexReminderNotificationsWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            work
        )
    }
}
