package app.measurement.view;

import co.torravel.mivemex.measurement.view.ChartAxes;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;

import com.github.mikephil.charting.charts.LineChart;

import chart.MeasurementChartData;

/**
 * Applies the range's chart offset first, then reports the selected window to the fragment.
 */
public final class ChartRangeUpdater implements Runnable {
    public final LineChart chart;
    public final ChartAxes.OnRangeSelectedListener listener;
    public final MeasurementChartData range;

    public ChartRangeUpdater(LineChart lineChart, MeasurementChartData measurementChartData, MeasurementTypeDetailsFragment fragment) {
        this.chart = lineChart;
        this.range = measurementChartData;
        this.listener = fragment;
    }

    @Override
    public final void run() {
        MeasurementChartData measurementChartData = this.range;
        float chartOffset = measurementChartData.chartOffset;
        LineChart lineChart = this.chart;
        lineChart.moveViewToX(chartOffset);
        long end = (long) measurementChartData.axisMaximum;
        // The window is the last visibleCount units up to the axis maximum, cut to a long before
        // the subtraction. For example, a maximum of 1000.9 with 7 visible reports 993 to 1000.
        this.listener.onRangeSelected(end - measurementChartData.visibleCount, end);
    }
}
