/*
 * Runs PatientUpdateService as the system would build it, signed in as a professional, and checks
 * both what it stores and the result codes it broadcasts. The setup method points the app at the
 * server through a system property and records the result code of each local update broadcast that
 * names a patient. runFor creates the service and then calls its work method directly; idling the
 * main looper after that is what delivers the broadcasts. The results list therefore holds the
 * codes of successive runs in order: 1 when the patient was found and 2 when it was removed.
 */
package co.torravel.mivemex.patient.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.patient.data.local.PatientTagLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The patient refresh that the professional's conversation screen queues: built and injected as the
 * system builds it, it reads the patient through the older client from the stand-in server, stores
 * the patient with its tags and tells the screen the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class PatientUpdateServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A fresh list for each test instance, filled only by the receiver registered in setup.
     */
    private val results = mutableListOf<Int>()

    @Before
    fun startServer() {
        // Set before any run, so the service's client reads this base address.
        System.setProperty("mivemex.baseUrl", StubServer.start())
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts without the patient id extra are ignored; a broadcast that has the
                // extra but no result code is recorded as -1.
                if (intent.hasExtra("service.patient.update_extra_patient_id")) {
                    results += intent.getIntExtra("service.result_code", -1)
                }
            }
        }, IntentFilter("service.patient.update"))
    }

    private fun runFor(patientId: Long) {
        val intent = Intent(app, PatientUpdateService::class.java)
            .putExtra("service.patient.update_extra_patient_id", patientId)
        // create() runs the service's setup, including injection, and onHandleWork is then called
        // on the test thread without a job queue.
        Robolectric.buildService(PatientUpdateService::class.java, intent).create().get().onHandleWork(intent)
        // Local broadcasts are dispatched through the main looper, so the results list stays empty
        // until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aProfessionalGetsThePatientAndItsTagsStored() {
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        runFor(1L)

        assertEquals("Ana Sousa", app.session.patientDao.load(1L)?.name)
        assertEquals(listOf(1L to 1L), app.session.taggedPatientDao.loadAll().map { it.patientId to it.tagId })
        assertEquals("Vegetarian", app.session.tagDao.load(1L)?.name)
        // One run, one broadcast, with code 1 for a patient the server returned.
        assertEquals(listOf(1), results)
    }

    @Test
    fun aPatientTheServerNoLongerKnowsIsRemovedWithItsTags() {
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        runFor(1L)
        // A copy of Ana stored under an id the server has never had, with a tag of its own
        val gone = app.session.patientDao.load(1L)!!
        // Detaching first removes the loaded object from the DAO's identity cache, so the cache no
        // longer maps id 1 to an object that is about to hold 999; the row with id 1 stays stored.
        app.session.patientDao.detach(gone)
        gone.recordId = 999L
        app.session.patientDao.insertOrReplace(gone)
        PatientTagLink.save(app, PatientTagLink(999L, 1L))
        runFor(999L)

        assertNull(app.session.patientDao.load(999L))
        assertEquals(listOf(1L), app.session.taggedPatientDao.loadAll().map { it.patientId })
        assertNotNull(app.session.patientDao.load(1L))
        // The first run reports 1, and the run for the unknown id reports 2 after deleting the
        // patient and its tag link.
        assertEquals(listOf(1, 2), results)
    }
}
