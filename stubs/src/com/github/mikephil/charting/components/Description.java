// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves. A chart
// renderer is not rebuilt: this keeps the data, axes and settings that the app sets and draws nothing.
package com.github.mikephil.charting.components;

/** The chart's description label: only whether it shows. */
public class Description extends ComponentBase {
}
