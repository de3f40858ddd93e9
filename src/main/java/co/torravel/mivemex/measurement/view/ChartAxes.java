package co.torravel.mivemex.measurement.view;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

public final class ChartAxes {
  /**
   * Example: min 60, max 80 gives a range of 20, so the axis minimum is 60 - 10 = 50 and the span
   * is 80 - 50 = 30.
   */
  public static void setRightAxisRange(
      final LineChart chart, final float minValue, final float maxValue, final boolean refresh) {
    // Fixed maximum of the right axis
    final YAxis rightAxis = chart.getAxisRight();
    // The span taken here uses the previous minimum until it is recomputed below.
    rightAxis.setAxisMaximum(maxValue);
    // Fixed minimum, lowered by half of the value range
    final YAxis rightAxisForMinimum = chart.getAxisRight();
    // With min equal to max the padding is 0, so the minimum equals the value.
    final float paddingTop = maxValue - minValue;
    final float axisMinimum = minValue - paddingTop / 2;
    rightAxisForMinimum.setAxisMinimum(axisMinimum);
    // Only with refresh true does the chart redraw, which lets several changes share one redraw.
    if (refresh) {
      chart.notifyDataSetChanged();
      chart.invalidate();
    }
  }

  public interface OnRangeSelectedListener {
    void onRangeSelected(long from, long to);
  }
}
