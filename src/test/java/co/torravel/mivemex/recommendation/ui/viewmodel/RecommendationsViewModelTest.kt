/*
 * Tests build RecommendationsViewModel from the app's generated component, as the app does. Before
 * that, the patient is signed in against a local server, her professional and measurements are
 * synced, and kilograms are stored as her weight unit. loaded() triggers loading and waits until
 * the state stops starting; tests then read uiStateFlow's current value. The offline test stops
 * the server and inserts goals into the local store, to check goal ordering and the see-all sheet
 * built from stored data only.
 */
package co.torravel.mivemex.recommendation.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.di2.ServiceProviderImpl
import app.goal.Goal
import app.recommendation.RecommendationsUiState.GoalUiState.GenericGoalUiState
import app.recommendation.RecommendationsUiState.GoalUiState.MeasurementGoalUiState
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.measurement.worker.SyncMeasurementsWorker
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The recommendations' view model as the app builds it, on Ana's goals and forbidden foods from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecommendationsViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a new instance for each test, so each test gets its own server on a free port.
     */
    private val server = StubServer.startServer(0)

    private fun loaded(): RecommendationsViewModel {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1", server.baseUrl())
        // Her goals are those of a patient followed by a professional; a measured goal's measurement is stored first.
        AppStart.syncPatientsProfessional(app)
        AppStart.runWorker(app, SyncMeasurementsWorker::class.java)
        val component = app.generatedComponent() as AppComponent
        // The weight unit is written to the component's preference store before the view model
        // exists, so the first load already converts to kilograms.
        runBlocking { prefs.UnitOfMeasurementManagerImpl(ServiceProviderImpl(), component.createPreferenceStore()).setWeightUnit(UnitOfMeasurement.KILOGRAM) }
        // The view model is taken from the component's view-model map with an empty
        // SavedStateHandle; !! fails if no binding exists for the class.
        val viewModel = LauncherViewModelComponent(component, SavedStateHandle())
            .hiltViewModelMap[RecommendationsViewModel::class.java]!!.get() as RecommendationsViewModel
        viewModel.loadAllRecommendations()
        // isStarting turning false marks the end of the first load, whether it succeeded or
        // failed.
        AppStart.idleUntil { !viewModel.uiStateFlow.value.isStarting }
        return viewModel
    }

    /**
     * Returns midnight, in the system zone, n days from today as a Date; day(-2), for example, is
     * the start of the day before yesterday.
     */
    private fun day(days: Long) = java.util.Date.from(LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant())

    @Test
    fun theServersGoalsAndForbiddenFoodsShowAMeasuredGoalInThePatientsUnit() {
        val state = loaded().uiStateFlow.value
        // The destructuring needs at least two goals and ignores any beyond the second.
        val (fruit, weight) = state.nextGoals
        assertEquals("Eat two pieces of fruit a day", (fruit as GenericGoalUiState).description)
        // The measurement is stored in milligrams; the patient reads kilograms.
        assertEquals(Triple(MeasurementType.WEIGHT, 68f, UnitOfMeasurement.KILOGRAM),
            (weight as MeasurementGoalUiState).let { Triple(it.measurementType, it.value, it.unitOfMeasurement) })
        assertEquals(listOf("Salmon"), state.forbiddenFoods.map { it.foodName })
        assertNull(state.otherRecommendations)
        assertNull(state.error)
    }

    @Test
    fun offlineTheStoredOpenGoalsShowByDeadlineAndTheSheetAddsTheCompliedOnes() {
        val viewModel = loaded()
        server.stop()
        // Goals 3 and 4 are stored locally while the server is down. Goal 3 must then appear among
        // the next goals, and goal 4 only in the sheet's finished list.
        app.session.goalDao.insertInTx(
            Goal(3, day(-30), day(1), null, "Walk daily", 0, null, 0, null, null, null),
            Goal(4, day(-30), day(-2), day(-3), "Drink water", 0, null, 1, null, null, null)
        )
        viewModel.loadAllRecommendations()
        // With the server stopped, the reload ends with error set, while goals read from the store
        // still fill nextGoals.
        AppStart.idleUntil { viewModel.uiStateFlow.value.error != null }
        // The complied goal is left out; the nearest deadline comes first, whatever the ids.
        assertEquals(listOf(3L, 1L, 2L), viewModel.uiStateFlow.value.nextGoals.map { it.id })

        // The see-all callback is carried in the state itself; the sheet appears asynchronously,
        // hence the wait.
        viewModel.uiStateFlow.value.onSeeAllGoals()
        AppStart.idleUntil { viewModel.uiStateFlow.value.showAllGoals != null }
        val sheet = viewModel.uiStateFlow.value.showAllGoals!!
        assertEquals(listOf(3L, 1L, 2L) to listOf(4L), sheet.activeGoals.map { it.recordId } to sheet.finishedGoals.map { it.recordId })
        // Closing the sheet clears showAllGoals but leaves the earlier error in place.
        viewModel.updateAllGoalsShown()
        assertNull(viewModel.uiStateFlow.value.showAllGoals)
        assertNotNull(viewModel.uiStateFlow.value.error)
    }
}
