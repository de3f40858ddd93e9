/*
 * Checks two paths the component opens onto the stub server whose address is put in
 * AppComponent.BASE_URL_PROPERTY. In the first, calls through the appointment and challenge
 * managers must fail with a RetrofitException carrying 401. In the second, the WorkManager
 * configuration's worker factory must build FlushMivemexEventsWorker by class name and run it to
 * success. Each test sets the property first, before the component is read.
 */
package app.di

import androidx.test.core.app.ApplicationProvider
import app.challenge.manager.syncChallenges
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import co.torravel.mivemex.Application
import co.torravel.mivemex.analytics.data.worker.FlushMivemexEventsWorker
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import co.torravel.mivemex.util.restclient.RetrofitException
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The Application's WorkManager factory builds the app's workers; the service managers that the Application's component hands out call the server that
 * mivemex.baseUrl names; with no session there (nobody can sign in yet) it answers 401.
 */
@RunWith(RobolectricTestRunner::class)
class AppComponentServicesTest {

    /**
     * Runs a suspend call and requires it to throw a RetrofitException with a 401 response. A
     * normal return fails the test, and any other exception propagates out of runBlocking.
     */
    private fun unauthorized(call: suspend () -> Unit) = runBlocking {
        try {
            call()
            fail("the server accepted a call without a session")
        } catch (e: RetrofitException) {
            assertEquals(401, e.response!!.code())
        }
    }

    @Test
    fun appointmentAndChallengeManagersReachTheConfiguredServer() {
        System.setProperty(AppComponent.BASE_URL_PROPERTY, StubServer.start())
        val app: Application = ApplicationProvider.getApplicationContext()
        val component = app.generatedComponent() as AppComponent

        val appointments = component.appointmentManagerProvider.get()
        // The appointment manager holds the Application's own greenDAO session.
        assertSame(app.session, appointments.daoSession)
        unauthorized { appointments.confirmPatientAppointment(1, 1) }
        // A single day with an empty list is enough for the call to reach the server and be
        // refused.
        unauthorized { component.challengeManagerProvider.get().syncChallenges(1, mapOf(LocalDate.of(2026, 12, 14) to emptyList())) }
    }

    @Test
    fun theApplicationsWorkerFactoryBuildsAndRunsTheAnalyticsFlush() {
        System.setProperty(AppComponent.BASE_URL_PROPERTY, StubServer.start())
        val app: Application = ApplicationProvider.getApplicationContext()
        // One executor serves as both the worker's background executor and its task executor.
        val executor = Executors.newSingleThreadExecutor()
        // A factory of already-completed futures, so any progress or foreground update finishes at
        // once.
        val done = { ResolvableFuture.create<Void>().apply { set(null) } }
        // Built by hand with a random id, empty input, no tags, run attempt 0 and generation 0.
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), DelegatingWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        // The worker is requested by its fully qualified class name, the way WorkManager asks for
        // it.
        val worker = app.workManagerConfiguration.workerFactory
            .createWorker(app, FlushMivemexEventsWorker::class.java.name, parameters)
        assertTrue(worker is FlushMivemexEventsWorker)
        // doWork runs inside runBlocking, and Success means the flush finished against the stub
        // server.
        assertTrue(runBlocking { (worker as FlushMivemexEventsWorker).doWork() } is ListenableWorker.Result.Success)
    }
}
