package chart;

import co.torravel.mivemex.enums.TemporalScope;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * What the measurement chart shows for one scope: its entries, the x window (axisMinimum to
 * axisMaximum, scrolled to chartOffset), how many points and labels fit, and the y bounds.
 */
public final class MeasurementChartData {
    public final List<Entry> entries;
    public final int visibleCount;
    public final int labelCount;
    public final int formatterOffset;
    public final float axisMaximum;
    public final float axisMinimum;
    public final Float lowerBound;
    public final Float upperBound;
    public final float chartOffset;
    public final TemporalScope temporalScope;

    public MeasurementChartData(List<Entry> entries, int visibleCount, int labelCount, int formatterOffset, float axisMaximum, float axisMinimum, Float lowerBound, Float upperBound, float chartOffset, TemporalScope temporalScope) {
        this.entries = entries;
        this.visibleCount = visibleCount;
        this.labelCount = labelCount;
        this.formatterOffset = formatterOffset;
        this.axisMaximum = axisMaximum;
        this.axisMinimum = axisMinimum;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.chartOffset = chartOffset;
        this.temporalScope = temporalScope;
    }
}
