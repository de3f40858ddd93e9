/*
 * Checks ChartAxes.setRightAxisRange on a bare LineChart: given 60 and 80, the right axis keeps 80
 * as its maximum and lowers its minimum by half of the 20 range, to 50, for a range of 30.
 */
package co.torravel.mivemex.measurement.view

import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartAxesTest {

    @Test
    fun rightAxisKeepsTheMaximumAndLowersTheMinimumByHalfTheRange() {
        val chart = LineChart(ApplicationProvider.getApplicationContext())

        ChartAxes.setRightAxisRange(chart, 60f, 80f, false)

        val axis = chart.axisRight
        assertEquals(80f, axis.axisMaximum, 0f)
        assertEquals(50f, axis.axisMinimum, 0f)
        assertEquals(30f, axis.axisRange, 0f)
    }
}
