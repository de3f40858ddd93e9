/*
 * When run, reports the chart's visible x range to a listener as whole numbers.
 */
package app.measurement.view;

import co.torravel.mivemex.measurement.view.ChartAxes;

import com.github.mikephil.charting.charts.LineChart;

public final class VisibleRangeNotifier implements Runnable {
    public final LineChart chart;
    public final ChartAxes.OnRangeSelectedListener listener;
    public final int padding;

    public VisibleRangeNotifier(LineChart lineChart, int padding, ChartAxes.OnRangeSelectedListener onRangeSelectedListener) {
        this.chart = lineChart;
        this.padding = padding;
        this.listener = onRangeSelectedListener;
    }

    @Override
    public final void run() {
        LineChart lineChart = this.chart;
        // The end is at least the chart's minimum x plus padding, and both ends are cast to long,
        // dropping fractions; for example, minimum 0, padding 30 and highest visible 12 report 0
        // to 30.
        this.listener.onRangeSelected((long) lineChart.getLowestVisibleX(), (long) Math.max(lineChart.getHighestVisibleX(), lineChart.getXChartMin() + ((float) this.padding)));
    }
}
