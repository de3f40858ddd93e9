/*
 * Checks the food diary reminder end to end under Robolectric. A patient session is set up and
 * synced so that a meal plan is stored, the scheduling worker is run once, and the earliest alarm
 * it leaves in the shadow alarm manager is then fired by hand as a broadcast. The sync has to
 * store the plan before the worker runs. The posted notification is found by its tag and id.
 */
package co.torravel.mivemex.privavex.worker

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.database.DateTimeUtils
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.privavex.receiver.CreatePrivaVexReminderNotificationReceiver
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The food diary's reminders: the weekly worker sets one a day of the meal plan, and its alarm posts it. */
@RunWith(RobolectricTestRunner::class)
class SchedulePrivaVexReminderNotificationsWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each use reads the shadow of the notification service again instead of
     * keeping one captured at construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun theWorkerSetsADailyReminderOfThePlanAndItsAlarmPostsItOnADayWithNothingLogged() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        // the patient sync's food diary step stores the published meal plan (two meals, every day)
        runBlocking { (app.generatedComponent() as AppComponent).syncPatientDataUseCase().syncPrivaVex() }
        // The permission and exact-alarm capability are both set before the worker runs, so
        // scheduling and posting happen under these settings.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SchedulePrivaVexReminderNotificationsWorker::class.java))
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Seven alarms means one alarm per day of the week ahead.
        assertEquals(7, alarms.size)
        // The lowest trigger time picks the first day's alarm, and savedIntent recovers the Intent
        // wrapped in its PendingIntent so that it can be sent directly.
        val reminder = shadowOf(alarms.minBy { it.triggerAtTime }.operation).savedIntent
        assertEquals(CreatePrivaVexReminderNotificationReceiver::class.java.name, reminder.component!!.className)

        // The alarm goes off at its minute (the receiver drops one delivered in another minute).
        AppStart.idleUntil { LocalTime.now().second < 50 }
        // The trigger date is stamped as now. Because the wait above stops before second 50, about
        // ten seconds remain before the minute could roll over and the receiver would drop it.
        app.sendBroadcast(reminder.putExtra("param_trigger_date", DateTimeUtils.toEpochMilli(LocalDateTime.now())))
        // Posting is asynchronous, so the test idles until a notification with this tag and id
        // exists.
        AppStart.idleUntil { notifications.getNotification("food_diary_reminder", 7065285) != null }
        val posted = shadowOf(notifications.getNotification("food_diary_reminder", 7065285))
        // The expected title is read from the same string resource, so the check does not depend
        // on the locale.
        assertEquals(app.getString(R.string.push_notification_food_diary_title), posted.contentTitle)
    }
}
