package app.dashboard.observe;

import androidx.lifecycle.Observer;

import app.cursor.ArrayCursor;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import com.ruesga.timelinechart.TimelineChartView;


/**
 * The branch that R8 had merged into DispatchingObserver, moved here unchanged: the default, kind 2
 * (co/torravel/mivemex/waterintake/view/WaterIntakeActivity). Its only builder is out of the
 * build; this branch goes back into DispatchingObserver when those classes join it. Not in the build.
 */
final class DispatchingObserverMergedCopies implements Observer {
    /**
     * The object that receives the observed values.
     */
    public final Object target;
    /**
     * Selects the target type and the handler for observed values.
     */
    public final int kind;

    /**
     * The constructor.
     * @param target The object instance.
     * @param kind Selects the handler for observed values.
     */
    DispatchingObserverMergedCopies(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object data) {
        // Any other value than kinds 0 and 1 expects a WaterIntakeActivity and a cursor. A mismatched pair fails with ClassCastException here.
        switch (kind) {
            default:
                handle((WaterIntakeActivity) target, (ArrayCursor) data);
                break;
        }
    }

    private void handle(final WaterIntakeActivity target, final ArrayCursor data) {
        // A null cursor is ignored, so the chart keeps its current cursor.
        if (data != null) {
            final TimelineChartView chart = target.binding.timelineChart;
            // Replace the chart's cursor and register its observers on the new one.
            synchronized (chart.e1) {
                TimelineChartView.c(data);
                // Read before chart.m is overwritten, so r() learns whether a previous cursor
                // existed.
                final boolean hadCursor = chart.m != null;
                chart.q();
                chart.s();
                chart.m = data;
                chart.n = 0;
                chart.r(hadCursor);
                // Observers are registered on the new cursor only after it is assigned. The data
                // set observer is always added; the content observer only when one exists.
                chart.m.registerDataSetObserver(chart.S0);
                final TimelineChartView.c_2 contentObserver = chart.T0;
                if (contentObserver != null) {
                    chart.m.registerContentObserver(contentObserver);
                }
            }
        }
    }

}
