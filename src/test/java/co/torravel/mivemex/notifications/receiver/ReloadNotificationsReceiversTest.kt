/*
 * Sends system broadcasts and checks which new work ids appear under two unique work names in
 * WorkManager. Before-and-after sets of ids are compared, because the queue persists across tests.
 * The boot test then signs in and runs ReloadApplicationNotificationsWorker. It expects one alarm
 * aimed at CreateChooseProfessionalNotificationReceiver. The permission test also checks that
 * actions the receivers do not handle add nothing.
 */
package co.torravel.mivemex.notifications.receiver

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.notifications.worker.ReloadApplicationNotificationsWorker
import co.torravel.mivemex.professional.ui.receiver.CreateChooseProfessionalNotificationReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A boot or a change of the exact-alarm permission sets the app's reminders again, through the manifest's receivers. */
@RunWith(RobolectricTestRunner::class)
class ReloadNotificationsReceiversTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
    }

    /** The ids of the work queued under [name] (WorkManager outlives a test: only new ids count). */
    private fun queued(name: String = RELOAD) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.id }.toSet()

    /**
     * Keeps the alarms whose PendingIntent targets CreateChooseProfessionalNotificationReceiver,
     * read from the saved intent's component.
     */
    private fun chooseProfessionalAlarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { shadowOf(it.operation).savedIntent.component?.className == CreateChooseProfessionalNotificationReceiver::class.java.name }

    @Test
    fun aBootQueuesTheReloadWhichSetsThePatientsRemindersAgain() {
        val before = queued()
        // An implicit broadcast, delivered to the manifest receivers. Idling the main looper runs
        // them.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one new reload id: the boot adds one piece of work.
        assertEquals(1, (queued() - before).size)

        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // After sign-in, the reload worker has to succeed and set the reminder.
        assertTrue(AppStart.runWorker(app, ReloadApplicationNotificationsWorker::class.java) is ListenableWorker.Result.Success)
        assertEquals(1, chooseProfessionalAlarms().size)
    }

    @Test
    fun theExactAlarmPermissionQueuesTheReloadAndTheAnalyticsUpdateWhileOtherActionsDoNothing() {
        val before = queued()
        val analyticsBefore = queued(ANALYTICS)
        // Explicit intents with actions these receivers do not handle.
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED).setClass(app, AlarmReceiverChangedReceiver::class.java))
        app.sendBroadcast(Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED).setClass(app, BootBroadcastReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        // Equal sets mean neither stray action queued a reload.
        assertEquals(before, queued())

        // The exact-alarm permission change has to add one reload and one analytics update.
        app.sendBroadcast(Intent("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, (queued() - before).size)
        assertEquals(1, (queued(ANALYTICS) - analyticsBefore).size)
    }

    private companion object {
        /**
         * Unique work names, which must match those the receivers enqueue under.
         */
        const val RELOAD = "ReloadApplicationNotificationsWorker"
        const val ANALYTICS = "SetAnalyticsUserPropertiesWorker"
    }
}
