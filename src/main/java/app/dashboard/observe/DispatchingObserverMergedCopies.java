package app.dashboard.observe;

import androidx.lifecycle.Observer;

import chart.MeasurementChartData;
import app.cursor.ArrayCursor;
import app.measurement2.MeasurementChartViewModel;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import com.ruesga.timelinechart.TimelineChartView;


/**
 * Branches that R8 had merged into DispatchingObserver, moved here unchanged: kind 1
 * (app/measurement2/MeasurementChartViewModel) and the default, kind 2
 * (co/torravel/mivemex/waterintake/view/WaterIntakeActivity). Their only builders are out of the
 * build; these branches go back into DispatchingObserver when those classes join it. Not in the build.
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
        // kind 0 expects a ProfessionalDashboardActivity target and header state, kind 1 a
        // MeasurementChartViewModel and chart data, and any other value a WaterIntakeActivity and
        // a cursor. A mismatched pair fails with ClassCastException here.
        switch (kind) {
            case 1:
                handle((MeasurementChartViewModel) target, (MeasurementChartData) data);
                break;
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

    private void handle(final MeasurementChartViewModel target,
            final MeasurementChartData data) {
        // A null or empty entry list leaves the range unchanged, so getValueRange never receives
        // an empty list.
        if (data != null && !data.entries.isEmpty()) {
            target.visibleRange.postValue(target.getValueRange(data.entries));
        }
    }

}
