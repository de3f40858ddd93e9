/*
 * Builds the water intake view model the way the app does, through LauncherViewModelComponent's
 * view model map. Beforehand, AppStart signs a patient in and four drinks are inserted into the
 * session's DAO. One test reads the chart cursor from logsLiveData and the other checks which
 * dates selectDate accepts.
 */
package ui.waterintake

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.cursor.ArrayCursor
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.waterintake3.WaterIntakeLogEntity
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The day's water intake screen's view model as the app builds it, on Ana's stored drinks. */
@RunWith(RobolectricTestRunner::class)
class WaterIntakeViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * Fixed when the test instance is created; every date below is relative to it.
     */
    private val today = LocalDate.now()

    /**
     * On the hour, in the device's default time zone.
     */
    private fun at(day: LocalDate, hour: Int) = Date.from(day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant())

    /**
     * Only the quantity, date and deleted flag vary between the test drinks.
     */
    private fun drink(ml: Float, day: LocalDate, hour: Int, deleted: Boolean = false) =
        WaterIntakeLogEntity(null, null, ml, at(day, hour), false, deleted, null, null, null)

    private fun viewModel(): WaterIntakeViewModel {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // 300 ml two days ago, 250 and 500.6 ml today, and a deleted 1000 ml today.
        app.session.waterIntakeLogDao.insertInTx(
            drink(300f, today.minusDays(2), 9),
            drink(250f, today, 8),
            drink(500.6f, today, 13),
            drink(1000f, today, 15, deleted = true),
        )
        return LauncherViewModelComponent(component, SavedStateHandle())
            .hiltViewModelMap[WaterIntakeViewModel::class.java]!!.get() as WaterIntakeViewModel
    }

    @Test
    fun theChartHasOneRowADayFromTheFirstDrinkThroughTodayWithThatDaysTotal() {
        val viewModel = viewModel()
        // An observer keeps the LiveData active so its value is computed; it is never removed.
        viewModel.logsLiveData.observeForever { }
        AppStart.idleUntil { viewModel.logsLiveData.value != null }

        val cursor: ArrayCursor = viewModel.logsLiveData.value!!
        // Start of the given day in the default zone, in epoch milliseconds, as the cursor's first
        // column holds it.
        val millis = { day: LocalDate -> day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        // A day without drinks counts 0; a deleted drink counts nothing; the total drops its fraction.
        assertEquals(
            listOf(millis(today.minusDays(2)) to 300, millis(today.minusDays(1)) to 0, millis(today) to 750),
            cursor.rows.map { (it.values[0] as Number).toLong() to it.values[1] }
        )
    }

    @Test
    fun aPastDayIsSelectedAndAFutureDayIsNot() {
        val viewModel = viewModel()
        viewModel.selectDate(today.minusDays(2))
        assertEquals(today.minusDays(2), viewModel.selectedDate.value)
        viewModel.selectDate(today.plusDays(1))
        // A future date is ignored and the earlier selection stays.
        assertEquals(today.minusDays(2), viewModel.selectedDate.value)
    }
}
