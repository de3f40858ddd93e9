/*
 * Keeps the chart, measurement type id and range listener for gesture handling, and stores the
 * fragment passed in under its ChartAxes.OnRangeSelectedListener type.
 */
package co.torravel.mivemex.measurement.view;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public final class MeasurementChartListener implements OnChartGestureListener {
  public final LineChart chart;
  public final int typeId;
  public final ChartAxes.OnRangeSelectedListener listener;

  public MeasurementChartListener(final LineChart chart, final int typeId,
      final MeasurementTypeDetailsFragment listener) {
    this.chart = chart;
    this.typeId = typeId;
    this.listener = listener;
  }
}
