package app.measurement.view;

import com.github.mikephil.charting.charts.LineChart;

import java.util.stream.Stream;

import app.privavex.VersionPredicate;

/**
 * Posted to run later. It sets, clears or keeps the chart highlight for highlightX.
 */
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
        // A null x clears the highlight and skips the offset change.
        if (x == null) {
            lineChart.e(null);
        } else {
            fe.b_2[] highlighted = lineChart.getHighlighted();
            // If x is already highlighted according to the predicate, nothing changes, including
            // the offset.
            if (highlighted == null || !Stream.of(highlighted).anyMatch(new VersionPredicate(x, 2))) {
                float floatValue = x;
                // When n.d() is zero or less, no highlight is built and any current one is
                // cleared.
                if (lineChart.n.d() <= 0) {
                    lineChart.e(null);
                } else {
                    // Highlight at the given x value
                    fe.b_2 highlight = new fe.b_2();
                    highlight.g = -1;
                    highlight.a = floatValue;
                    highlight.b = Float.NaN;
                    highlight.f = 0;
                    highlight.e = 1;
                    lineChart.e(highlight);
                }
                // The offset is applied whenever x is non-null and was not already highlighted,
                // whether or not a highlight was set.
                lineChart.l(this.extraOffset);
            }
        }
    }
}
