package co.torravel.mivemex.meal.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.database.DateTimeUtils
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.MainActivity
import co.torravel.mivemex.R
import co.torravel.mivemex.mealplans.worker.FetchDraftMealPlanWorker
import meal.schedule.MealSource
import androidx.work.workDataOf
import co.torravel.mivemex.fooddiarymeal.worker.MarkPrivaVexMealAsFollowedWorker
import co.torravel.mivemex.mealplan.worker.ScheduleMealPlanNotificationsWorker
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The meal reminder: its alarm (set by the weekly worker) posts it, and its "later" action sets it again. */
@RunWith(RobolectricTestRunner::class)
class MealReminderNotificationReceiversTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /** The first meal alarm that the app's worker sets. */
    private lateinit var alarm: Intent

    @Before
    fun start() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    /** The reminders follow the published plan once the food diary's sync stored it, else the draft plan. */
    private fun setAlarms(published: Boolean) {
        if (published) runBlocking { (app.generatedComponent() as AppComponent).syncPatientDataUseCase().syncPrivaVex() }
        else AppStart.runWorker(app, FetchDraftMealPlanWorker::class.java, workDataOf("param_force_fetch" to false))
        AppStart.runWorker(app, ScheduleMealPlanNotificationsWorker::class.java)
        alarm = shadowOf(alarms.scheduledAlarms.first().operation).savedIntent
    }

    /** The alarm delivered at [at] (the receiver reads the clock: it posts only in the alarm's minute). */
    private fun deliver(at: LocalDateTime): Notification? {
        app.sendBroadcast(Intent(alarm).putExtra("param_trigger_timestamp", DateTimeUtils.toEpochMillis(at)))
        val id = alarm.getIntExtra("param_notification_id", -1)
        AppStart.idleUntil(10_000) { notifications.getNotification("meal_reminder_notification", id) != null }
        return notifications.getNotification("meal_reminder_notification", id)
    }

    @Test
    fun theAlarmPostsTheMealReminderThatOpensTheApp() {
        setAlarms(published = true)
        // Not in a minute's last seconds: the receiver compares the alarm's minute with the clock's.
        while (LocalDateTime.now().second > 50) Thread.sleep(1_000)
        val notification = deliver(LocalDateTime.now())!!

        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra("param_from_meal_reminder_notification", false))
        assertEquals(app.getString(R.string.food_diary_meal_notification_action_postpone),
            notification.actions.first().title.toString())

        // "Later": the reminder goes away and its alarm is set again, a quarter of an hour ahead.
        val id = alarm.getIntExtra("param_notification_id", -1)
        val requestCode = alarm.getIntExtra("param_request_code", -1)
        app.sendBroadcast(shadowOf(notification.actions.first().actionIntent).savedIntent)
        AppStart.idleUntil(10_000) { notifications.getNotification("meal_reminder_notification", id) == null }
        assertNull(notifications.getNotification("meal_reminder_notification", id))
        val again = alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode == requestCode }
        assertTrue(again.triggerAtTime - System.currentTimeMillis() in 14 * 60_000L..15 * 60_000L)
    }

    @Test
    fun theReminderOfAMealStillToLogTodayMarksItFollowed() {
        setAlarms(published = true)
        while (LocalDateTime.now().second > 50) Thread.sleep(1_000)
        val notification = deliver(LocalDateTime.now())!!

        // Postpone, validate and change: the meal is one of today's meals of the food diary with nothing logged yet.
        assertEquals(3, notification.actions.size)
        app.sendBroadcast(shadowOf(notification.actions[1].actionIntent).savedIntent)
        val queued = { WorkManager.getInstance(app).getWorkInfosByTag(MarkPrivaVexMealAsFollowedWorker::class.java.name).get() }
        AppStart.idleUntil(10_000) { queued().isNotEmpty() }
        assertEquals(1, queued().size)
    }

    @Test
    fun aDraftMealsReminderOffersOnlyToAcceptIt() {
        setAlarms(published = false)
        assertEquals(MealSource.DRAFT.code, alarm.getIntExtra("param_meal_source_id", -1))
        while (LocalDateTime.now().second > 50) Thread.sleep(1_000)
        val notification = deliver(LocalDateTime.now())!!

        // A draft meal is not in the food diary: postpone and accept, the meal's food in the text.
        assertEquals(listOf(R.string.food_diary_meal_notification_action_postpone, R.string.mealreminder_notification_action_accept)
            .map(app::getString), notification.actions.map { it.title.toString() })
        assertEquals(listOf("1 unit of Apple (150 g) and 1 cup of Brown rice, cooked (250 g)", "Slowly."),
            notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!!.map(CharSequence::toString))
        app.sendBroadcast(shadowOf(notification.actions[1].actionIntent).savedIntent)
        val id = alarm.getIntExtra("param_notification_id", -1)
        AppStart.idleUntil(10_000) { notifications.getNotification("meal_reminder_notification", id) == null }
        assertNull(notifications.getNotification("meal_reminder_notification", id))
    }

    @Test
    fun anAlarmDeliveredLateIsSkipped() {
        setAlarms(published = true)
        assertNull(deliver(LocalDateTime.now().minusMinutes(5)))
    }
}
