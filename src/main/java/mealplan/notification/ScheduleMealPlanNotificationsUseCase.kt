/*
 * Refreshes the meal-plan data and, when meal-plan notifications are enabled, sets one exact alarm
 * for each scheduled meal and keeps a weekly periodic worker enqueued. All of this runs in invoke
 * on the dispatcher returned by dispatchers.getPrimary(). The order is sync, then the enabled
 * check, then the alarms, then the worker. The request codes of the alarms just set are saved as
 * strings in preferences under "meals_alarm_request_codes". Any exception is caught and the run
 * ends there. Every exception except CancellationException is logged.
 */
package mealplan.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.android.AlarmScheduler
import app.android.PendingIntents
import app.database.DateTimeUtils
import logging.AppLogger
import app.preferences.PreferencesStore
import app.scheduling.SyncScheduler
import app.di2.ServiceProvider
import co.torravel.mivemex.enums.Weekday
import co.torravel.mivemex.meal.receiver.CreateMealReminderNotificationReceiver
import co.torravel.mivemex.mealplan.worker.ScheduleMealPlanNotificationsWorker
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import meal.notification.MealNotificationsScheduleUseCase
import meal.schedule.MealSchedule
import meal.schedule.MealSource
import sollalin.domain.GetSollaLinInMinutesUseCase

class ScheduleMealPlanNotificationsUseCase(
    private val mealPlanRepository: MealNotificationsScheduleUseCase,
    private val config: GetSollaLinInMinutesUseCase,
    private val mealPlanSyncDataSource: AreNotificationsEnabledUseCase,
    private val alarmManager: AlarmManager,
    private val timeProvider: SyncScheduler,
    private val workManager: WorkManager,
    private val context: Context,
    private val preferences: PreferencesStore,
    private val mealPlanSyncUseCase: AppointmentRepository,
    private val dispatchers: ServiceProvider
) {

    suspend operator fun invoke() {
        withContext(dispatchers.getPrimary()) {
            try {
                mealPlanSyncUseCase.sync()
                val mealPlansEnabled = mealPlanSyncDataSource()
                // When notifications are disabled, nothing is scheduled or enqueued. Alarms and
                // work from earlier runs are not cancelled here. The sync above still runs in this
                // case.
                if (!mealPlansEnabled) return@withContext

                scheduleMealNotificationsForThisWeek()
                enqueueWeeklyWorker()
            } catch (exception: Exception) {
                if (exception !is CancellationException) {
                    AppLogger.getInstance().log(exception)
                }
            }
        }
    }

    private suspend fun scheduleMealNotificationsForThisWeek() {
        // The shift minutes from config only move the date used for the request code and the
        // intent. They do not change the alarm time.
        val shiftTimeInMinutes = config()

        scheduleMealNotifications(shiftTimeInMinutes)
    }

    private fun enqueueWeeklyWorker() {
        // Both sides are local date-times, so the delay is one week, about 604,800,000 ms, less
        // the tiny gap between the two now() calls.
        val millisecondsDelay = ChronoUnit.MILLIS.between(
            LocalDateTime.now(),
            LocalDateTime.now().plusWeeks(1)
        )

        val workRequest = PeriodicWorkRequest.Builder(
            ScheduleMealPlanNotificationsWorker::class.java,
            7L,
            TimeUnit.DAYS
        )
            .setInitialDelay(millisecondsDelay, TimeUnit.MILLISECONDS)
            .addTag("AccountWorker")
            .addTag("PatientWorker")
            .build()

        // With UPDATE, an existing work item of this unique name is updated with this request. A
        // second copy is not added beside it.
        workManager.enqueueUniquePeriodicWork(
            "ScheduleMealPlanNotificationsWorker",
            ExistingPeriodicWorkPolicy.UPDATE,
            workRequest
        )
    }

    suspend fun scheduleMealNotifications(shiftTimeInMinutes: Long) {
        // With no schedule, the method returns before writing preferences, so the stored code list
        // is left as it was.
        val scheduleMealPlan = mealPlanRepository.getScheduleDatesFromMealPlan() ?: return
        val mealSource =
            if (scheduleMealPlan is MealSchedule.Draft) MealSource.DRAFT else MealSource.HISTORY
        val scheduleMealRequestCodes = scheduleMealPlan.mealSchedules.map { mealSchedule ->
            val (mealId, offsetMealTime) = mealSchedule
            // Example: a meal at 23:30 on a Monday with a shift of 60 minutes falls on Tuesday.
            val mealDate = offsetMealTime.plusMinutes(shiftTimeInMinutes).toLocalDate()
            val mealDay = mealDate.dayOfWeek
            // Meal id followed by the weekday code, moved by a fixed offset
            val requestCode =
                "$mealId${Weekday.fromCode(mealDay.value % 7 + 1).code}".toBigDecimal().toInt() + 7851943
            val intent = CreateMealReminderNotificationReceiver.IntentFactory.createIntent(
                context,
                mealId,
                mealSource,
                offsetMealTime,
                mealDate,
                requestCode
            )
            val pendingAlarmIntent = PendingIntents.getBroadcastFlagged(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The alarm fires at the unshifted offsetMealTime.
            val epochNotificationTime = DateTimeUtils.toEpochMillis(offsetMealTime)
            AlarmScheduler.setExactAlarm(alarmManager, epochNotificationTime, pendingAlarmIntent)
            requestCode
        }.map(Int::toString)

        val mealAlarmRequestCodes = scheduleMealRequestCodes

        // The stored list holds only the codes produced by this run.
        with (preferences.edit()) {
            putStringList("meals_alarm_request_codes", ArrayList(mealAlarmRequestCodes))
            commit()
        }
    }
}
