package app.measurement2

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.di.LauncherViewModelComponent
import app.goal.Goal
import co.torravel.mivemex.AppStart
import co.torravel.mivemex.Application
import co.torravel.mivemex.enums.GoalStatus
import co.torravel.mivemex.enums.GoalType
import co.torravel.mivemex.enums.MeasurementType
import co.torravel.mivemex.enums.TemporalScope
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import measurement.Measurement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The measurement type screen's chart as the app builds it, from the patient's stored measurements. */
@RunWith(RobolectricTestRunner::class)
class MeasurementChartViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as AppComponent
    private val today = LocalDate.now()

    private fun at(day: LocalDate) = Date.from(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant())

    /** Ana signed in, with weights stored on two days (two on the later one) and a height. */
    private fun anaWithWeights() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        app.session.measurementDao.insertInTx(
            Measurement(70000000f, MeasurementType.WEIGHT, at(today.minusDays(3))),
            Measurement(71000000f, MeasurementType.WEIGHT, at(today.minusDays(1))),
            Measurement(72000000f, MeasurementType.WEIGHT, at(today.minusDays(1))),
            Measurement(180f, MeasurementType.HEIGHT, at(today.minusDays(2))),
        )
    }

    /** The view model as the screen gets it, opened on the weekly chart of [type] (the weight by default). */
    private fun weeklyWeightChart(type: MeasurementType = MeasurementType.WEIGHT): MeasurementChartViewModel {
        val viewModel = LauncherViewModelComponent(component, SavedStateHandle())
            .hiltViewModelMap[MeasurementChartViewModel::class.java]!!.get() as MeasurementChartViewModel
        viewModel.chartData.observeForever { }
        viewModel.visibleRange.observeForever { }
        // As the screen opens: its scope, then its type (whose unit starts the chart's load).
        viewModel.temporalScope.value = TemporalScope.WEEKLY
        viewModel.loadMeasurementType(type)
        AppStart.idleUntil { viewModel.chartData.value?.entries?.isNotEmpty() == true }
        return viewModel
    }

    @Test
    fun theWeeklyChartHasOnePointADayAveragingThatDaysMeasurements() {
        anaWithWeights()
        val viewModel = weeklyWeightChart()

        val unit = viewModel.unitOfMeasurement.value!!
        // The chart's line is drawn past both ends; the points between are the days.
        val points = viewModel.chartData.value!!.entries.drop(1).dropLast(1)
        assertEquals(
            listOf(
                today.minusDays(3).toEpochDay().toFloat() to MeasurementType.WEIGHT.unit.convert(70000000f, unit).toFloat(),
                today.minusDays(1).toEpochDay().toFloat() to MeasurementType.WEIGHT.unit.convert(71500000f, unit).toFloat(),
            ),
            points.map { it.x to it.y }
        )
        // Only the averaged point is marked so (its marker says "average").
        assertEquals(listOf(false, true), points.map { (it.data as Measurement).flagged })
    }

    @Test
    fun theChartsRangeReachesDownToTheGoalWhileTheGoalIsShown() {
        anaWithWeights()
        // An open weight goal of 40 kg, far below every weight.
        val goalMeasurement = Measurement(40000000f, MeasurementType.WEIGHT, at(today.minusDays(10)))
        goalMeasurement.goal = true
        goalMeasurement.parentId = 9001L
        app.session.measurementDao.insertInTx(goalMeasurement)
        app.session.goalDao.insert(Goal(77L, at(today.minusDays(10)), at(today.plusDays(30)), null, "40 kg",
            GoalType.MEASURED.code, null, GoalStatus.IN_PROGRESS.code, null, null, 9001L))

        val viewModel = weeklyWeightChart()
        AppStart.idleUntil { viewModel.goalValue.value?.first != null && viewModel.visibleRange.value != null }
        val goal = viewModel.goalValue.value!!.first!!
        assertEquals(MeasurementType.WEIGHT.unit.convert(40000000f, viewModel.unitOfMeasurement.value!!).toFloat(), goal, 0.01f)
        AppStart.idleUntil { viewModel.visibleRange.value!!.first!! <= goal }
        assertTrue(viewModel.visibleRange.value!!.first!! <= goal)

        // Hidden, the goal no longer widens the range.
        viewModel.goalVisible.set(false)
        AppStart.idleUntil { viewModel.visibleRange.value!!.first!! > goal }
        assertFalse(viewModel.visibleRange.value!!.first!! <= goal)
    }

    @Test
    fun theBmiChartPairsAWeightAndAHeightLoggedAtTheSameTimeBeforeTheirSync() {
        AppStart.startAsPatient(app, "ana.patient@example.test", "Patient-pass-1")
        // Not sent yet: neither has a server id.
        app.session.measurementDao.insertInTx(
            Measurement(70000000f, MeasurementType.WEIGHT, at(today.minusDays(1))),
            Measurement(1750f, MeasurementType.HEIGHT, at(today.minusDays(1))),
        )
        val point = weeklyWeightChart(MeasurementType.BMI).chartData.value!!.entries.dropLast(1).last()
        assertEquals(today.minusDays(1).toEpochDay().toFloat(), point.x)
        assertEquals(22.9f, point.y, 0.05f)
    }
}
