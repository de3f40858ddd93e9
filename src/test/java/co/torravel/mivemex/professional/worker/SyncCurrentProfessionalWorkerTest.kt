/*
 * Runs the current-professional sync worker once against a stub server started on port 0, then
 * checks the local professional store. After a successful run the stored name is read back. The
 * other case stops the server before the run and expects a retry with nothing stored.
 */
package co.torravel.mivemex.professional.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The signed-in professional's daily sync: his profile is fetched and stored; with the server out of reach it is retried. */
@RunWith(RobolectricTestRunner::class)
class SyncCurrentProfessionalWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun signInRui(): StubServer {
        // Port 0 lets the system pick a free port, and baseUrl() reports the port chosen. That URL
        // is published before any service is installed.
        val server = StubServer.startServer(0)
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        AppStart.signIn(app, "rui.pro@example.test", "Professional-pass-1")
        return server
    }

    @Test
    fun theProfessionalIsFetchedAndStored() {
        signInRui()

        assertEquals(ListenableWorker.Result.success(), AppStart.runWorker(app, SyncCurrentProfessionalWorker::class.java))

        assertEquals("Rui Matos", app.session.professionalDao.findLatest()!!.name)
    }

    @Test
    fun withTheServerOutOfReachTheSyncIsRetried() {
        // Stopping the server right after sign-in keeps the session but leaves the server
        // unreachable, so only the worker's own request fails.
        signInRui().stop()

        assertEquals(ListenableWorker.Result.retry(), AppStart.runWorker(app, SyncCurrentProfessionalWorker::class.java))
        // A count of 0 shows that the failed fetch stored no row.
        assertEquals(0L, app.session.professionalDao.count())
    }
}
