// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves. A chart
// renderer is not rebuilt: this keeps the data, axes and settings that the app sets and draws nothing.
package com.github.mikephil.charting.utils;

/** The chart's content area: the offsets kept from the chart's edges. */
public class ViewPortHandler {
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        this.offsetLeft = offsetLeft;
        this.offsetTop = offsetTop;
        this.offsetRight = offsetRight;
        this.offsetBottom = offsetBottom;
    }

    public float offsetLeft() {
        return offsetLeft;
    }

    public float offsetTop() {
        return offsetTop;
    }

    public float offsetRight() {
        return offsetRight;
    }

    public float offsetBottom() {
        return offsetBottom;
    }
}
