/*
 * Checks that FetchDraftMealPlanWorker, run with the same input the sync scheduler uses, stores
 * the patient's draft meal plan from the server. It also checks that an unreachable server makes
 * the worker ask to be retried while storing nothing. Each test starts a StubServer, signs in
 * against its base URL, stores the professional, runs the worker, and then reads the local draft
 * back through the meal plan manager.
 */
package co.torravel.mivemex.mealplans.worker

import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.di.AppComponent
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import kotlinx.coroutines.runBlocking
import mealplan.data.manager.remoteDraftMealPlan
import mealplan.data.manager.withoutFoodMeasures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The patient's draft meal plan, fetched by the worker that the sync scheduler enqueues. */
@RunWith(RobolectricTestRunner::class)
class FetchDraftMealPlanWorkerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use asks the component's provider again rather than holding one instance.
     */
    private val plans get() = (app.generatedComponent() as AppComponent).mealPlanManagerProvider.get()

    /** As SyncSchedulerImpl.fetchDraftMealPlan enqueues it. */
    private fun fetch() = AppStart.runWorker(app, FetchDraftMealPlanWorker::class.java, workDataOf("param_force_fetch" to false))

    /** The patient signed in, with their professional stored by the sync: the draft is fetched only once it is. */
    private fun start(server: StubServer) {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1", server.baseUrl())
        AppStart.syncPatientsProfessional(app)
    }

    @Test
    fun theAppsWorkerStoresThePatientsDraftMealPlanFromTheServer() = runBlocking {
        start(StubServer.startServer(0))
        // Nothing is stored locally before the worker runs.
        assertNull(plans.expandLocalDraftMealPlanUsingMealSlotsFirst())

        assertTrue(fetch() is ListenableWorker.Result.Success)
        // The stored draft must equal the server's draft for this patient after
        // withoutFoodMeasures is applied to it.
        assertEquals(plans.remoteDraftMealPlan(1)!!.mealPlanDraft.withoutFoodMeasures(), plans.expandLocalDraftMealPlanUsingMealSlotsFirst())
    }

    @Test
    fun anUnreachableServerLeavesTheFetchToBeRetried() = runBlocking {
        val server = StubServer.startServer(0)
        start(server)
        // The server stops only after sign-in and the professional sync have used it, so only the
        // worker's own request fails.
        server.stop()

        assertTrue(fetch() is ListenableWorker.Result.Retry)
        assertNull(plans.expandLocalDraftMealPlanUsingMealSlotsFirst())
    }
}
