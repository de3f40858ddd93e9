package co.torravel.mivemex.measurement.view;

import com.github.mikephil.charting.charts.LineChart;

public final class ChartAxes {
  /**
   * Example: min 60, max 80 gives a range of 20, so the axis minimum is 60 - 10 = 50 and the span
   * is 80 - 50 = 30.
   */
  public static void setRightAxisRange(
      final LineChart chart, final float minValue, final float maxValue, final boolean refresh) {
    // Fixed maximum of the right axis
    final ce.a_2 rightAxis = chart.getAxisRight();
    rightAxis.A = true;
    rightAxis.B = maxValue;
    // C is read here before this call sets it, so this span uses the previous minimum until it is
    // recomputed below.
    rightAxis.D = Math.abs(maxValue - rightAxis.C);
    // Fixed minimum, lowered by half of the value range
    final ce.a_2 rightAxisForMinimum = chart.getAxisRight();
    // With min equal to max the padding is 0, so the minimum equals the value.
    final float paddingTop = maxValue - minValue;
    final float axisMinimum = minValue - paddingTop / 2;
    rightAxisForMinimum.z = true;
    rightAxisForMinimum.C = axisMinimum;
    rightAxisForMinimum.D = Math.abs(rightAxisForMinimum.B - axisMinimum);
    // Only with refresh true does the chart redraw, which lets several changes share one redraw.
    if (refresh) {
      chart.g();
      chart.invalidate();
    }
  }

  public interface OnRangeSelectedListener {
    void onRangeSelected(long from, long to);
  }
}
