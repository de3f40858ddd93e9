// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves. A chart
// renderer is not rebuilt: this keeps the data, axes and settings that the app sets and draws nothing.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/** A line across the chart at a value of its axis (the measurement details' goal), with its look. */
public class LimitLine extends ComponentBase {
    /** Where the line's label sits. */
    public enum LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = 0xFFED5B5B;
    private DashPathEffect dashPathEffect;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    /** The width in dp, kept between 0.2 and 12. */
    public void setLineWidth(float width) {
        lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    /** Dashes of lineLength with gaps of spaceLength, from phase. */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }
}
