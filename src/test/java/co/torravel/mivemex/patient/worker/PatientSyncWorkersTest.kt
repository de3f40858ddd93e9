/*
 * Runs the patient sync workers through AppStart.runWorker and checks the ListenableWorker.Result
 * each returns, then what was stored or enqueued. Each test points StubServer.BASE_URL_PROPERTY at
 * a running server and initialises FirebaseApp before any sign-in or worker run.
 * SyncCurrentPatientWorker is checked three ways: success with a signed-in patient, failure with
 * no account, and retry once the server has stopped. EnsurePeriodicSyncOfPatientEntitiesWorker is
 * checked for leaving exactly one enqueued unique work for the daily sync.
 */
package co.torravel.mivemex.patient.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The patient's background sync: its workers as WorkManager runs them, built by the app's worker factory. */
@RunWith(RobolectricTestRunner::class)
class PatientSyncWorkersTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so the data source is fetched from the generated component on each use, after the
     * test's server and sign-in setup.
     */
    private val patients get() = (app.generatedComponent() as AppComponent).patientDataSourceProvider.get()

    /**
     * Sets the server URL first, then Firebase, then the sign-in: the setup shared by the tests
     * that expect a signed-in patient.
     */
    private fun signInAna() {
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
    }

    @Test
    fun theDailySyncStoresTheSignedInPatient() {
        signInAna()
        // Nothing is stored before the worker runs, so the name checked afterwards can only have
        // come from the worker.
        assertEquals(false, patients.isPatientSynced().blockingGet())

        val result = AppStart.runWorker(app, SyncCurrentPatientWorker::class.java)

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals("Ana Sousa", patients.requirePatient().blockingGet().name)
    }

    @Test
    fun withNoAccountTheDailySyncFailsWithoutRetrying() {
        // The same server and Firebase setup as signInAna, but with no sign-in, so the worker
        // finds no account.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        FirebaseApp.initializeApp(app)

        val result = AppStart.runWorker(app, SyncCurrentPatientWorker::class.java)

        assertEquals(ListenableWorker.Result.failure(), result)
    }

    @Test
    fun whenTheServerCannotBeReachedTheDailySyncIsRetried() {
        // Kept as an object rather than started through StubServer.start(), so it can be stopped
        // after the sign-in and leave the worker a URL that no longer answers.
        val server = StubServer.startServer(0)
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl())
        FirebaseApp.initializeApp(app)
        AppStart.signIn(app, "ana.patient@example.test", "Patient-pass-1")
        server.stop()

        val result = AppStart.runWorker(app, SyncCurrentPatientWorker::class.java)

        // An unreachable server gives retry, unlike the missing account, which gives failure.
        assertEquals(ListenableWorker.Result.retry(), result)
    }

    @Test
    fun ensuringThePeriodicSyncDeclaresTheDailyPatientSync() {
        signInAna()

        val result = AppStart.runWorker(app, EnsurePeriodicSyncOfPatientEntitiesWorker::class.java)

        assertEquals(ListenableWorker.Result.success(), result)
        // The unique work is looked up by the name "SyncCurrentPatientWorker"; one entry in
        // ENQUEUED state means it was declared once and is waiting to run.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncCurrentPatientWorker").get()
        assertEquals(1, work.size)
        assertTrue(work.single().state == WorkInfo.State.ENQUEUED)
    }
}
