/*
 * Drives RecordWaterIntakeActivity under Robolectric in the pt-PT locale. A quantity typed into
 * the third input and saved from the menu is stored in the local DAO in millilitres, and it queues
 * an upload worker for that record. After the worker runs, the log is marked synced and is found
 * on the server. The second test signs in through the sign-in screen against StubServer instead of
 * AppStart.startAsPatient. It saves a drink, then fires the reminder receiver for the current
 * minute and waits for its notification. Both tests poll with AppStart.idleUntil because the save
 * and the broadcast finish asynchronously.
 */
package co.torravel.mivemex.waterintakelog.view

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.database.DateTimeUtils
import co.torravel.mivemex.SignInScreen
import co.torravel.mivemex.waterintake.receiver.CreateWaterIntakeNotificationReceiver
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertNotNull
import stubs.server.StubServer
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.R
import co.torravel.mivemex.waterintakelog.network.WaterIntakeLogService
import co.torravel.mivemex.waterintakelog.worker.CreateRemoteWaterIntakeLogWorker
import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Recording a drink: the screen as the app opens it, its save, and the log's way to the server. Ana
 * is in Portugal, where volumes are entered in millilitres.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rPT")
class RecordWaterIntakeActivityTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun aDrinkEnteredAndSavedIsStoredAndSentToTheServer() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")

        // setup() takes the activity through create, start and resume with the intent built by
        // createIntent.
        val activity = Robolectric.buildActivity(RecordWaterIntakeActivity::class.java,
            RecordWaterIntakeActivity.createIntent(app, LocalDateTime.now(), "patient_water_intake", "Water", false)).setup().get()
        // The form binds on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Setting the text goes through the form's binding, so the view model receives 250 as if
        // it had been typed.
        activity.binding.thirdInput.setText("250")
        // The assertion fails if the save item is not handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menuItemSave))
        // The save finishes the activity only after the storing completes, so the test waits for
        // isFinishing.
        AppStart.idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // single() also checks that exactly one log was stored by this save.
        val stored = app.session.waterIntakeLogDao.loadAll().single()
        assertEquals(250f, stored.quantityInMilliliters)
        // The save enqueues the upload of the log; it runs once the device is online, built by the
        // app's worker factory.
        val upload = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CreateRemoteWaterIntakeLogWorker/" + stored.recordId).get().single()
        assertEquals(WorkInfo.State.ENQUEUED, upload.state)
        // Runs the upload directly, with the record id under param_water_intake_log_id, the same
        // key the unique work name is built from above.
        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, CreateRemoteWaterIntakeLogWorker::class.java,
            workDataOf("param_water_intake_log_id" to stored.recordId)))
        // detachAll drops the DAO's cached instances, so load reads the row as the worker left it,
        // not the object loaded before the upload.
        val synced = app.session.waterIntakeLogDao.apply { detachAll() }.load(stored.recordId)
        assertTrue(synced.synced)
        // Matches the server's entries on the logId the worker saved locally; single fails if the
        // server returns none or duplicates.
        val onServer = component.retrofitProvider.get().create(WaterIntakeLogService::class.java)
            .index(1, null, false).blockingGet().data.single { it.id == synced.logId }
        assertEquals(250f, onServer.attributes.quantityInMilliliters)
    }

    @Test
    fun signedInOnTheSignInScreenLiaSavesADrinkAndHerReminderIsPosted() {
        // The base URL property is set to a newly started StubServer before services and providers
        // are installed, which happens on the next lines.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        SignInScreen.signIn(app, "lia.patient@example.test", "Patient-pass-4")
        // Blocks until the patient data sync completes; this brings the account's volume unit that
        // the form uses.
        component.patientDataSourceProvider.get().sync().blockingGet()

        // Her account's volume unit (litres, synced at the sign-in) is entered in millilitres.
        val activity = Robolectric.buildActivity(RecordWaterIntakeActivity::class.java,
            RecordWaterIntakeActivity.createIntent(app, LocalDateTime.now(), "patient_water_intake", "Water", false)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        activity.binding.thirdInput.setText("330")
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menuItemSave))
        AppStart.idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // Typed as 330 in millilitres and stored as 330 millilitres.
        assertEquals(330f, app.session.waterIntakeLogDao.loadAll().single().quantityInMilliliters)

        // The reminder's alarm of this minute posts it, with her default container's volume.
        AppStart.syncPatientsProfessional(app)
        // Without the POST_NOTIFICATIONS grant, the notification could not be posted on API levels
        // that require that permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The trigger timestamp is the current time cut to whole minutes, which matches the alarm
        // of this minute.
        app.sendBroadcast(Intent(app, CreateWaterIntakeNotificationReceiver::class.java)
            .putExtra("param_trigger_timestamp", DateTimeUtils.toTimestamp(LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES))))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Polls until a notification with this tag and id is posted, because the receiver does its
        // work asynchronously.
        AppStart.idleUntil { notifications.getNotification("water_intake_notification", 97070012) != null }
        assertNotNull(notifications.getNotification("water_intake_notification", 97070012))
    }
}
