/*
 * Runs the professional and patient conversation sync workers through AppStart.runWorker against a
 * server started in setup. Each test checks the worker result, the stored subjects and how many
 * "conversations.update" local broadcasts arrived. A receiver registered in @Before counts the
 * broadcasts. run() idles the main looper after the worker, because LocalBroadcastManager delivers
 * to receivers on the main thread. With a professional session, the patient worker fails and
 * nothing is stored or sent.
 */
package co.torravel.mivemex.conversation.worker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The conversations' background sync: each worker, built by the app's worker factory, reads the
 * signed-in user's conversations from the stand-in server into the local store and tells the
 * screens once.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationSyncWorkersTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance per test, so each count starts at zero.
     */
    private var updates = 0

    @Before
    fun startServer() {
        // The address StubServer.start() returns is set as the mivemex.baseUrl system property
        // before any sign-in.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updates++
            }
        }, IntentFilter("conversations.update"))
    }

    /**
     * Idling after the worker lets queued broadcasts reach the counter before the assertions.
     */
    private fun run(type: Class<out ListenableWorker>): ListenableWorker.Result =
        AppStart.runWorker(app, type).also { shadowOf(Looper.getMainLooper()).idle() }

    private fun storedSubjects() = app.session.conversationDao.loadAll().map { it.subject }

    @Test
    fun theProfessionalsConversationsAreSyncedAndTheScreensTold() {
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")

        assertEquals(ListenableWorker.Result.success(), run(SyncProfessionalConversationsWorker::class.java))
        assertEquals(listOf("Meal plan questions"), storedSubjects())
        // Exactly one broadcast per successful sync.
        assertEquals(1, updates)
    }

    @Test
    fun thePatientsConversationsAreSyncedAndTheScreensTold() {
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")

        assertEquals(ListenableWorker.Result.success(), run(SyncPatientConversationsWorker::class.java))
        assertEquals(listOf("Meal plan questions"), storedSubjects())
        assertEquals(1, updates)
    }

    @Test
    fun aSessionWithoutAPatientFailsThePatientsSyncAndStoresNothing() {
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")

        assertEquals(ListenableWorker.Result.failure(), run(SyncPatientConversationsWorker::class.java))
        assertEquals(emptyList<String>(), storedSubjects())
        assertEquals(0, updates)
    }
}
