/*
 * Handles a tap on a meal reminder notification action. It reads the notification, action, meal
 * and date extras, dismisses the notification, then either sets an exact alarm that rebuilds the
 * reminder or enqueues a job marking the meal as followed and logs that click. Every tap then
 * enqueues an app access job and hands the intent to the analytics tracker.
 */
package co.torravel.mivemex.meal.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.android.AlarmScheduler
import app.android.PendingIntents
import app.database.longToLocalDate
import androidx.core.app.NotificationManagerCompat
import app.receiver.MealReminderActionClickReceiverBase
import app.scheduling.SyncScheduler
import app.database.DateTimeUtils
import analytics.events.EventLogger
import analytics.events2.AnalyticsTracker
import co.torravel.mivemex.analytics.data.EventPropertiesWithoutValue
import meal.schedule.MealSource
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject

class MealReminderNotificationActionClickReceiver : MealReminderActionClickReceiverBase() {

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var workerBuilderManager: SyncScheduler

    @Inject
    lateinit var alarmManager: AlarmManager

    @Inject
    lateinit var analyticsService: EventLogger

    @Inject
    lateinit var mivemexAnalytics: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // Missing extras fall back to defaults; with no action id the value is 1, which matches
        // neither branch below, so such a tap only dismisses, records access and tracks.
        val notificationId = intent.getIntExtra("param_notification_id", -1)
        val actionId = intent.getIntExtra("param_action_id", 1)
        val mealId = intent.getLongExtra("param_meal_id", -1)
        val mealDate = intent.getLongExtra("param_meal_date", -1).longToLocalDate

        // The -1 default means the id was absent, so cancelling is skipped in that case.
        if (notificationId > -1) {
            notificationManager.cancel("meal_reminder_notification", notificationId)
        }

        if (actionId == 2) {
            // Remind later: reschedule the reminder in 15 minutes
            val requestCode = intent.getIntExtra("param_request_code", -1)
            val mealSourceId = intent.getIntExtra("param_meal_source_id", 0)
            // An unknown or missing source code, such as the default 0 if no source has that code,
            // falls back to HISTORY.
            val mealSource = MealSource.values().find {
                it.code == mealSourceId
            } ?: MealSource.HISTORY

            // Without a request code no matching PendingIntent can be built, and without exact
            // alarm permission the alarm cannot be set, so in both cases the reminder is dropped.
            if (requestCode != -1 && AlarmScheduler.canScheduleExactAlarms(alarmManager)) {
                val whenToSchedule: LocalDateTime = LocalDateTime.now().plusMinutes(15L)
                val alarmIntent = CreateMealReminderNotificationReceiver.IntentFactory.createIntent(
                    context,
                    mealId,
                    mealSource,
                    whenToSchedule,
                    mealDate,
                    requestCode
                )
                // Reusing the request code with FLAG_UPDATE_CURRENT replaces the extras of an
                // existing matching PendingIntent instead of adding another, so a repeated snooze
                // moves the same alarm, for example to now plus 15 minutes again.
                val pendingIntent: PendingIntent = PendingIntents.getBroadcastFlagged(
                    context, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
                AlarmScheduler.setExactAlarm(alarmManager, DateTimeUtils.toEpochMillis(whenToSchedule), pendingIntent)
            }
        } else if (actionId == 3) {
            // Mark the meal as followed
            workerBuilderManager.appendMarkMealAsFollowed(
                mealDate,
                mealId,
                "patient_meal_plan_reminder_notification"
            )
                .enqueue()

            analyticsService.logEvent(
                "click_notification_action",
                EventPropertiesWithoutValue(
                    "notifications",
                    "validated_meal_plan",
                    "patient_meal_plan_reminder_notification"
                )
            )
        }
        // Runs for every action, after the branch-specific work has been enqueued.
        workerBuilderManager.sendAppAccess(LocalDate.now()).enqueue()

        mivemexAnalytics.handleIntent(intent)
    }
}
