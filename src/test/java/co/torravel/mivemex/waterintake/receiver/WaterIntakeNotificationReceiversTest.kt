/*
 * Before each test, signs in as the seeded patient, syncs the patient's professional and grants
 * the notification permission. Two tests send CreateWaterIntakeNotificationReceiver an alarm
 * carrying a trigger timestamp: one for the current minute posts the reminder, and one five
 * minutes late posts nothing. The third sends the action receiver a quantity, waits for
 * WorkManager to store the RegisterWaterIntakeLogWorker request, and runs it with the stored
 * input. It then checks the old-store row, runs the queued upload, and finds the drink's uuid on
 * the server.
 */
package co.torravel.mivemex.waterintake.receiver

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.test.core.app.ApplicationProvider
import app.database.DateTimeUtils
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.waterintakelog.worker.RegisterWaterIntakeLogWorker
import co.torravel.mivemex.waterintakelog.worker.CreateRemoteWaterIntakeLogWorker
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService
import app.di.AppComponent
import androidx.work.workDataOf
import org.junit.Assert.assertTrue
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The water-intake reminder: its alarm posts it, and its action records the drink it offers and sends it. */
@RunWith(RobolectricTestRunner::class)
class WaterIntakeNotificationReceiversTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each check reads the shadow of the current NotificationManager.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun start() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        AppStart.syncPatientsProfessional(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Builds the alarm intent with the trigger time converted by DateTimeUtils.toTimestamp.
     */
    private fun alarm(at: LocalDateTime) = Intent(app, CreateWaterIntakeNotificationReceiver::class.java)
        .putExtra("param_trigger_timestamp", DateTimeUtils.toTimestamp(at))

    @Test
    fun theAlarmOfThisMinutePostsTheReminder() {
        // Truncated to the minute, so the trigger time falls in the current minute.
        app.sendBroadcast(alarm(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES)))
        AppStart.idleUntil { notifications.getNotification("water_intake_notification", 97070012) != null }

        assertNotNull(notifications.getNotification("water_intake_notification", 97070012))
    }

    @Test
    fun anAlarmDeliveredLateIsSkipped() {
        app.sendBroadcast(alarm(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).minusMinutes(5)))
        // Idles for the 2_000 passed in, with a condition that never holds, giving the receiver
        // time to post if it were going to.
        AppStart.idleUntil(2_000) { false }

        assertNull(notifications.getNotification("water_intake_notification", 97070012))
    }

    @Test
    fun theReminderActionRecordsTheDrink() {
        // The quantity goes in as a Float extra, 250.
        app.sendBroadcast(Intent(app, WaterIntakeNotificationActionClickReceiver::class.java).putExtra("param_quantity", 250f))

        // The action queues the drink's registration (WorkManager stores it on its own thread); it
        // runs as WorkManager runs it.
        val work = (WorkManager.getInstance(app) as WorkManagerImpl).workDatabase.workSpecDao()
        // Reads the unfinished work specs on a fresh single-thread executor and waits for the
        // result. It returns the one RegisterWaterIntakeLogWorker spec, or null when there is none
        // or more than one.
        val queued = {
            Executors.newSingleThreadExecutor().submit<WorkSpec?> {
                work.getAllUnfinishedWork().map { work.getWorkSpec(it)!! }
                    .singleOrNull { it.workerClassName == RegisterWaterIntakeLogWorker::class.java.name }
            }.get()
        }
        AppStart.idleUntil { queued() != null }
        // The stored spec's input is passed on, so the worker sees the quantity that the action
        // put there.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, RegisterWaterIntakeLogWorker::class.java, queued()!!.input))
        val stored = app.session.waterIntakeLogDao.loadAll().single()
        // The 250 from the action is stored as 250 ml.
        assertEquals(250f, stored.quantityInMilliliters)

        // The stored drink's upload is queued; run, it sends the drink to the server.
        val upload = { WorkManager.getInstance(app).getWorkInfosByTag(CreateRemoteWaterIntakeLogWorker::class.java.name).get() }
        // The upload is looked up by the tag WorkManager gives it, the worker's class name.
        AppStart.idleUntil { upload().isNotEmpty() }
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, CreateRemoteWaterIntakeLogWorker::class.java,
            workDataOf("param_water_intake_log_id" to stored.recordId)))
        // Reads page 1 of the server's logs through the app's Retrofit and matches the drink by
        // uuid.
        val logs = (app.generatedComponent() as AppComponent).retrofitProvider.get()
            .create(WaterIntakeLogService::class.java).index(1, null, false).blockingGet().data
        assertTrue(logs.any { it.attributes.uuid == stored.uuid })
    }
}
