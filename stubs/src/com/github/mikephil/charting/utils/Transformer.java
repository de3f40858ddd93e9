// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves. A chart
// renderer is not rebuilt: this keeps the data, axes and settings that the app sets and draws nothing.
package com.github.mikephil.charting.utils;

/** Maps values of one axis side to pixels in the view port (nothing is drawn here, so it only holds the port). */
public class Transformer {
    protected final ViewPortHandler viewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }
}
