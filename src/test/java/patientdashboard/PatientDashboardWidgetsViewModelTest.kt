/*
 * Drives PatientDashboardWidgetsViewModel as the app builds it, taken from
 * LauncherViewModelComponent's Hilt view model map after AppStart signs a patient in and syncs.
 * Loading runs asynchronously, so each test starts a load and then waits with AppStart.idleUntil
 * on a condition over uiStateReadOnly before reading the widgets. The tests cover the water
 * widget's day total and its volume unit from account settings, the news widget's photo upload
 * item, the order of the widgets, and the diary meals widget, which drops a meal once followMeal
 * marks it done.
 */
package patientdashboard

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.database.DateTimeUtils
import app.di.AppComponent
import app.di2.ServiceProviderImpl
import app.meal.Meal
import app.di.LauncherViewModelComponent
import app.waterintake3.WaterIntakeLogEntity
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.SignInScreen
import co.torravel.mivemex.enums.UnitOfMeasurement
import co.torravel.mivemex.enums.MealType
import kotlinx.coroutines.runBlocking
import privavex.usecase.GetOrCreatePrivaVexAtDateUseCase
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import ui.state.UiState

/** The patient dashboard's home page (its widgets) as the app builds it, after Ana's sign-in and sync. */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardWidgetsViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val today = LocalDate.now()
    /**
     * A getter, so the component is looked up again on each use, after AppStart has run in the
     * test.
     */
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * A log entry at the given hour of the given day in the device's time zone; only volume, time
     * and the deleted flag vary.
     */
    private fun drink(ml: Float, day: LocalDate, hour: Int, deleted: Boolean = false) =
        WaterIntakeLogEntity(null, null, ml, Date.from(day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant()),
            false, deleted, null, null, null)

    /**
     * The !! throws if the view model class has no entry in the map.
     */
    private fun viewModel() = LauncherViewModelComponent(app.generatedComponent() as AppComponent, SavedStateHandle())
        .hiltViewModelMap[PatientDashboardWidgetsViewModel::class.java]!!.get() as PatientDashboardWidgetsViewModel

    /**
     * Null while no PrivaVex widget is present, so wait conditions can test its size with ?.
     */
    private fun PatientDashboardWidgetsViewModel.meals() =
        uiStateReadOnly.value.widgets.filterIsInstance<UiState.PrivaVexUiState>().singleOrNull()?.privaVexMeals

    @Test
    fun theWidgetsShowAnasWaterOfTheDayAndHerPhotoBanner() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // Worked numbers: 250 + 500 = 750 ml, the total checked below; the deleted 1000 ml and
        // yesterday's 300 ml must not add to it.
        app.session.waterIntakeLogDao.insertInTx(
            drink(250f, today, 8),
            drink(500f, today, 13),
            drink(1000f, today, 15, deleted = true),
            drink(300f, today.minusDays(1), 9),
        )
        val viewModel = viewModel()

        viewModel.loadAllWidgets()
        // Both widgets must be present before the content and order checks below.
        AppStart.idleUntil {
            viewModel.uiStateReadOnly.value.widgets.any { it is UiState.WaterIntakeUiState } &&
                viewModel.uiStateReadOnly.value.widgets.any { it is UiState.NewsUiState }
        }

        val widgets = viewModel.uiStateReadOnly.value.widgets
        // Today's drinks only, the deleted one left out.
        val water = widgets.filterIsInstance<UiState.WaterIntakeUiState>().single()
        assertEquals(750f, water.dailyIntake)
        // Ana's stored profile has the fallback avatar: the news widget offers a photo upload.
        assertTrue(UiState.NewsUiState.NewsItem.UploadPhoto in widgets.filterIsInstance<UiState.NewsUiState>().single().items)
        // The widgets stand in the comparator's order: the water before the news.
        assertTrue(widgets.indexOf(water) < widgets.indexOfFirst { it is UiState.NewsUiState })
    }

    @Test
    fun joaoSignedInOnTheSignInScreenHasHisWaterWidgetInHisAccountsVolumeUnit() {
        // The steps run in this order: server URL, services, providers, then the sign-in through
        // SignInScreen.
        System.setProperty(StubServer.BASE_URL_PROPERTY, StubServer.start())
        AppStart.installServices(app)
        AppStart.installProviders(app)
        SignInScreen.signIn(app, "joao.patient@example.test", "Patient-pass-2")
        val viewModel = viewModel()

        viewModel.loadAllWidgets()
        AppStart.idleUntil { viewModel.uiStateReadOnly.value.widgets.any { it is UiState.WaterIntakeUiState } }

        // His account settings (synced at the sign-in) give litres.
        val water = viewModel.uiStateReadOnly.value.widgets.filterIsInstance<UiState.WaterIntakeUiState>().single()
        assertEquals(UnitOfMeasurement.LITER, water.unitOfMeasurement)
    }

    @Test
    fun aPlanMealMarkedDoneFromTheWidgetLeavesItAndTheSecondDinnerIsNamedWithItsOrdinal() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // The patient's sync stores her professional too: the food diary counts as on from then.
        AppStart.syncPatientsProfessional(app)
        // Today's diary on plan version 7, whose plan holds two dinners.
        runBlocking { GetOrCreatePrivaVexAtDateUseCase(ServiceProviderImpl(), component.privaVexManagerProvider.get())(today, 7L) }
        // Two dinners, ids 70 and 71, at 19:00 and 21:00 today, each one hour long (3_600_000 ms).
        for ((id, hour) in listOf(70L to 19, 71L to 21)) {
            val at = DateTimeUtils.toDate(today.atTime(hour, 0))
            app.session.mealDao.insert(Meal(id, at, Date(at.time + 3_600_000)).apply {
                lowerTime = at; upperTime = Date(at.time + 3_600_000); mealType = MealType.DINNER.code; mealPlanVersionId = 7L
            })
        }
        val viewModel = viewModel()
        viewModel.loadUnvalidatedMeals()
        // Waits until both unvalidated dinners are listed.
        AppStart.idleUntil { viewModel.meals()?.size == 2 }
        val dinner = app.getString(MealType.DINNER.stringResId)
        assertEquals(listOf(70L, 71L), viewModel.meals()!!.map { it.mealId })
        assertEquals(dinner, viewModel.meals()!![0].mealName)
        // The second dinner's name is its ordinal and the meal type, so it starts with "2"; the
        // name is the message if this fails.
        assertTrue(viewModel.meals()!![1].mealName, viewModel.meals()!![1].mealName.startsWith("2"))

        // Marks meal 70 as done for today; it then drops out of the widget's list.
        viewModel.followMeal(70L, today)
        AppStart.idleUntil { viewModel.meals()?.size == 1 }
        assertEquals(listOf(71L), viewModel.meals()!!.map { it.mealId })
        // The follow must leave no error in the state.
        assertEquals(null, viewModel.uiStateReadOnly.value.error)
    }
}
