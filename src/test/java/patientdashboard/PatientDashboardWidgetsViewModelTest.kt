package patientdashboard

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.waterintake3.WaterIntakeLogEntity
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.state.UiState

/** The patient dashboard's home page (its widgets) as the app builds it, after Ana's sign-in and sync. */
@RunWith(RobolectricTestRunner::class)
class PatientDashboardWidgetsViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val today = LocalDate.now()

    private fun drink(ml: Float, day: LocalDate, hour: Int, deleted: Boolean = false) =
        WaterIntakeLogEntity(null, null, ml, Date.from(day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant()),
            false, deleted, null, null, null)

    private fun viewModel() = LauncherViewModelComponent(app.generatedComponent() as AppComponent, SavedStateHandle())
        .hiltViewModelMap[PatientDashboardWidgetsViewModel::class.java]!!.get() as PatientDashboardWidgetsViewModel

    @Test
    fun theWidgetsShowAnasWaterOfTheDayAndHerPhotoBanner() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        app.session.waterIntakeLogDao.insertInTx(
            drink(250f, today, 8),
            drink(500f, today, 13),
            drink(1000f, today, 15, deleted = true),
            drink(300f, today.minusDays(1), 9),
        )
        val viewModel = viewModel()

        viewModel.loadAllWidgets()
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
}
