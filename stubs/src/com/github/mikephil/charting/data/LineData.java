// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which only JitPack serves. A chart
// renderer is not rebuilt: this keeps the data, axes and settings that the app sets and draws nothing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData() {
    }

    public void addDataSet(LineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public void clearValues() {
        dataSets.clear();
    }

    /** The smallest x of all sets, or Float.MAX_VALUE when there is no entry. */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.getEntries()) {
                min = Math.min(min, entry.getX());
            }
        }
        return min;
    }

    /** The largest x of all sets, or -Float.MAX_VALUE when there is no entry. */
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            for (Entry entry : set.getEntries()) {
                max = Math.max(max, entry.getX());
            }
        }
        return max;
    }
}
