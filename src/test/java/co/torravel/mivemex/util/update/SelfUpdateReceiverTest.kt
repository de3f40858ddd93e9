/*
 * Signs the seeded patient in against the stub server, opens the dashboard, seeds two preferences
 * and cancels every alarm, then sends SelfUpdateReceiver two broadcasts. A package-replaced
 * broadcast addressed to the receiver class must change nothing. The own-package replaced
 * broadcast must queue new patient and professional sync work and one reload, empty the sent
 * consents, and set the last sync time to -1. Running the reload worker must then schedule one
 * choose-professional alarm. Queued work is compared by ids snapshotted before the broadcasts,
 * since work from earlier tests remains.
 */
package co.torravel.mivemex.util.update

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import java.time.Duration
import app.preferences.PreferencesStore
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.SignInScreen
import co.torravel.mivemex.dashboard.view.PatientDashboardActivity
import co.torravel.mivemex.notifications.worker.ReloadApplicationNotificationsWorker
import co.torravel.mivemex.patient.worker.EnsurePeriodicSyncOfPatientEntitiesWorker
import co.torravel.mivemex.professional.ui.receiver.CreateChooseProfessionalNotificationReceiver
import co.torravel.mivemex.professional.worker.EnsurePeriodicSyncOfProfessionalEntitiesWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.StubServer

/** After an update of the app, the manifest's update receiver schedules the syncs and the reminders again. */
@RunWith(RobolectricTestRunner::class)
class SelfUpdateReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Opens the shared preferences file by the name the receiver changes, so the values written
     * here and the receiver's changes meet in the same file.
     */
    private val store = PreferencesStore(app.getSharedPreferences("mivemex.shared_preferences", Context.MODE_PRIVATE))

    /** The work queued under [name] (WorkManager outlives a test: only new ids count). */
    private fun queued(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().associateBy { it.id }

    /**
     * A getter, so each use reads the shadow of the current AlarmManager.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Keeps only alarms whose PendingIntent targets CreateChooseProfessionalNotificationReceiver;
     * an intent with no component never matches.
     */
    private fun chooseProfessionalAlarms() = alarmManager.scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == CreateChooseProfessionalNotificationReceiver::class.java.name }

    @Test
    fun anUpdateQueuesTheSyncsAndTheReloadWhichSetsTheRemindersAgainAndClearsTheConsentsSentWhileOtherActionsDoNothing() {
        // The stub server's URL is set before the services and providers are installed, and both
        // come before sign-in.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        val dashboard = SignInScreen.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        // The screens' animations loop for ever: frames come only as the clock is moved here.
        ShadowChoreographer.setPaused(true)
        // setup() takes the dashboard through create, start and resume.
        Robolectric.buildActivity(PatientDashboardActivity::class.java, dashboard).setup()
        // commit() writes synchronously, so both values are stored before either broadcast.
        store.edit().apply { putStringList(CONSENTS_SENT, arrayListOf("1")); putLong(LAST_SYNC, 1_000L); commit() }
        // An update leaves the app with no alarms.
        alarmManager.scheduledAlarms.forEach { alarm -> alarm.operation?.let { app.getSystemService(AlarmManager::class.java)!!.cancel(it) } }
        // Snapshots of the work ids, taken before any broadcast.
        val syncsBefore = queued(SYNCS).keys
        val professionalSyncsBefore = queued(PROFESSIONAL_SYNCS).keys
        val reloadBefore = queued(RELOAD).keys

        // Another package replaced reaches the receiver too when sent to it: nothing changes.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REPLACED).setClass(app, SelfUpdateReceiver::class.java))
        // Advancing by FRAME lets the main looper deliver the broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(FRAME)
        assertEquals(syncsBefore, queued(SYNCS).keys)
        assertEquals(professionalSyncsBefore, queued(PROFESSIONAL_SYNCS).keys)
        assertEquals(reloadBefore, queued(RELOAD).keys)
        assertEquals(listOf("1"), store.getStringList(CONSENTS_SENT))
        assertEquals(1_000L, store.getLong(LAST_SYNC, 0L))

        // As Android delivers it after an update: to the app's package.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idleFor(FRAME)
        // Subtracting the earlier ids leaves the newly queued work, whose tags must include the
        // sync worker's class name.
        val syncs = (queued(SYNCS) - syncsBefore).values.flatMap { it.tags }
        assertTrue(syncs.toString(), syncs.contains(EnsurePeriodicSyncOfPatientEntitiesWorker::class.java.name))
        val professionalSyncs = (queued(PROFESSIONAL_SYNCS) - professionalSyncsBefore).values.flatMap { it.tags }
        assertTrue(professionalSyncs.toString(), professionalSyncs.contains(EnsurePeriodicSyncOfProfessionalEntitiesWorker::class.java.name))
        // Exactly one new reload, not one per broadcast.
        assertEquals(1, (queued(RELOAD).keys - reloadBefore).size)
        assertTrue(store.getStringList(CONSENTS_SENT).isEmpty())
        // -1 is the value stored on update, distinct from the 0 that a missing key would give.
        assertEquals(-1L, store.getLong(LAST_SYNC, 0L))

        // No choose-professional alarm exists until the reload runs.
        assertTrue(chooseProfessionalAlarms().isEmpty())
        assertTrue(AppStart.runWorker(app, ReloadApplicationNotificationsWorker::class.java) is ListenableWorker.Result.Success)
        assertEquals(1, chooseProfessionalAlarms().size)
    }

    private companion object {
        /** The dashboard's next frame: until it is drawn its traversal holds the main looper's messages back. */
        val FRAME: Duration = Duration.ofMillis(100)
        /**
         * Unique work names and preference keys as the app writes them; if the app changes one, it
         * must be changed here too.
         */
        const val SYNCS = "EnsurePeriodicSyncOfPatientEntitiesWorker"
        const val PROFESSIONAL_SYNCS = "EnsurePeriodicSyncOfProfessionalEntitiesWorker"
        const val RELOAD = "ReloadApplicationNotificationsWorker"
        const val CONSENTS_SENT = "patient_consents_sent_to_server"
        const val LAST_SYNC = "last_sync_time_in_utc"
    }
}
