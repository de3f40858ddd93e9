/*
 * Sets or clears the highlighted point of a LineChart at a given x, then scrolls the view. It is a
 * Runnable so the work can be posted to run later.
 */
package app.measurement.view;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.stream.Stream;

import app.privavex.VersionPredicate;

public final class ChartHighlightRunnable implements Runnable {
    public final LineChart chart;
    public final float extraOffset;
    public final Float highlightX;

    public ChartHighlightRunnable(float extraOffset, LineChart lineChart, Float highlightX) {
        this.highlightX = highlightX;
        this.chart = lineChart;
        this.extraOffset = extraOffset;
    }

    @Override
    public final void run() {
        Float x = this.highlightX;
        LineChart lineChart = this.chart;
        // A null x clears any highlight and leaves the scroll position unchanged.
        if (x == null) {
            lineChart.highlightValue(null);
        } else {
            Highlight[] highlighted = lineChart.getHighlighted();
            // If a current highlight already satisfies the VersionPredicate built from x, nothing
            // changes: neither the highlight nor the scroll is touched.
            if (highlighted == null || !Stream.of(highlighted).anyMatch(new VersionPredicate(x, 2))) {
                float floatValue = x;
                // With no data sets there is nothing to mark, so the highlight is cleared instead.
                if (lineChart.getData().getDataSetCount() <= 0) {
                    lineChart.highlightValue(null);
                } else {
                    // Highlight at the given x value
                    Highlight highlight = new Highlight(floatValue, Float.NaN, 0);
                    // The highlight targets data set 0 with y left as NaN, so only x locates the
                    // point.
                    lineChart.highlightValue(highlight);
                }
                // Scrolling uses extraOffset, not x, and runs whether the highlight was just set
                // or cleared.
                lineChart.moveViewToX(this.extraOffset);
            }
        }
    }
}
