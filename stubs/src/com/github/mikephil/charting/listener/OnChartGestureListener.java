// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves. A chart
// renderer is not rebuilt: this keeps the data, axes and settings that the app sets and draws nothing.
// The app's listener implements none of the gesture callbacks, and this stand-in sends no gestures.
package com.github.mikephil.charting.listener;

public interface OnChartGestureListener {
}
