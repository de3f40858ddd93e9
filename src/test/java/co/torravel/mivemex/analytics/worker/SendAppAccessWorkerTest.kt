package co.torravel.mivemex.analytics.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import java.time.LocalDate

/** The patient's use of the app on a day (a reminder's action, as the scheduler queues it) is reported once per day. */
@RunWith(RobolectricTestRunner::class)
class SendAppAccessWorkerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun send(date: LocalDate) = AppStart.runWorker(app, SendAppAccessWorker::class.java, workDataOf("param_date" to date.toString()))

    @Test
    fun todaysAccessIsSentOnceAndAnotherDayStillGoesToTheServer() {
        val server = StubServer.startServer(0)
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1", server.baseUrl())
        val today = LocalDate.now()

        assertEquals(ListenableWorker.Result.success(), send(today))

        // With the server gone, today's access is not sent again (nothing to fail on), while yesterday's is
        // tried and waits for the network.
        server.stop()
        assertEquals(ListenableWorker.Result.success(), send(today))
        assertEquals(ListenableWorker.Result.retry(), send(today.minusDays(1)))
    }
}
