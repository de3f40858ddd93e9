// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves. A chart
// renderer is not rebuilt: this keeps the data, axes and settings that the app sets and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends ViewGroup {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private LineData data;
    private IMarker marker;
    private Highlight[] highlighted;
    private OnChartGestureListener gestureListener;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewX;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private String noDataText = "No chart data available.";
    private int noDataTextColor;
    private boolean drawGridBackground;
    private boolean autoScaleMinMax;
    private boolean touchEnabled = true;
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean highlightPerDrag = true;
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftAxisTransformer = new Transformer(viewPortHandler);
    private final Transformer rightAxisTransformer = new Transformer(viewPortHandler);
    private boolean customViewPort;
    private XAxisRenderer xAxisRenderer;
    private YAxisRenderer rightAxisRenderer;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays out no children, unlike MPAndroidChart, whose chart lays each child view over its whole
     * bounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public LineData getData() {
        return data;
    }

    /**
     * Unlike the library, setting data here computes no axis ranges, value formatters or offsets.
     */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
    }

    /** Removes the data and the highlight. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /**
     * Does nothing here, whereas the library recomputes the axis ranges, the legend and the
     * offsets.
     */
    public void notifyDataSetChanged() {
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    /**
     * Only stored here, whereas the library turns these ranges into the viewport's scale limits.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRangeMinimum = minXRange;
        visibleXRangeMaximum = maxXRange;
    }

    /** Scrolls so that the given x is the left edge of the visible window. */
    public void moveViewToX(float xValue) {
        viewX = xValue;
        invalidate();
    }

    /** The x axis minimum when one is set, else the smallest x of the data (0 without data). */
    public float getXChartMin() {
        if (xAxis.isAxisMinCustom() || data == null || data.getXMin() == Float.MAX_VALUE) {
            return xAxis.getAxisMinimum();
        }
        return data.getXMin();
    }

    /** The x axis maximum when one is set, else the largest x of the data (0 without data). */
    public float getXChartMax() {
        if (xAxis.isAxisMaxCustom() || data == null || data.getXMax() == -Float.MAX_VALUE) {
            return xAxis.getAxisMaximum();
        }
        return data.getXMax();
    }

    /**
     * Follows only moveViewToX here, not drags or zooms as the library's viewport does. With data
     * from 0 to 12, after moveViewToX(5) this gives 5.
     */
    public float getLowestVisibleX() {
        return Math.max(getXChartMin(), Math.min(viewX, getXChartMax()));
    }

    public float getHighestVisibleX() {
        return Math.min(getXChartMax(), getLowestVisibleX() + visibleXRangeMaximum);
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /** Highlights the value, or clears the highlight when it is null. */
    public void highlightValue(Highlight highlight) {
        highlighted = highlight == null ? null : new Highlight[]{highlight};
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** The text shown while the chart has no data. */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    /** Scaling on both axes at once. */
    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? leftAxisTransformer : rightAxisTransformer;
    }

    /** Fixed offsets of the content from the chart's edges (instead of ones computed from the axes). */
    public void setViewPortOffsets(final float left, final float top, final float right, final float bottom) {
        // Unlike the library, the posted task does not refresh the transformers' matrices after
        // restraining the viewport.
        customViewPort = true;
        post(() -> viewPortHandler.restrainViewPort(left, top, right, bottom));
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        rightAxisRenderer = renderer;
    }
}
