package app.dashboard.observe;

import androidx.lifecycle.Observer;

import chart.MeasurementChartData;
import app.cursor.ArrayCursor;
import app.measurement2.MeasurementChartViewModel;

import co.torravel.mivemex.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.mivemex.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import com.ruesga.timelinechart.TimelineChartView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Observer that hands each received value to one of several targets, chosen by {@code kind}.
 */
public final class DispatchingObserver implements Observer {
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
    public DispatchingObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(final Object data) {
        // kind 0 expects a ProfessionalDashboardActivity target and header state, kind 1 a
        // MeasurementChartViewModel and chart data, and any other value a WaterIntakeActivity and
        // a cursor. A mismatched pair fails with ClassCastException here.
        switch (kind) {
            case 0:
                handle((ProfessionalDashboardActivity) target, (ProfessionalDashboardUiState.HeaderUiState) data);
                break;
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

    private void handle(final ProfessionalDashboardActivity target,
            final ProfessionalDashboardUiState.HeaderUiState data) {
        // Null header state leaves the drawer untouched.
        if (data != null) {
            final Qg.a_2 drawerItemHolder = target.drawerController.drawer;
            final Tg.g_2 drawerItem = new Tg.g_2();
            final long ide = data.id;
            drawerItem.a = ide;
            drawerItem.i = new Rg.d_2(data.title);
            drawerItem.j = new Rg.d_2(data.subtitle);
            final Rg.c_2 drawer = new Rg.c_2();
            drawer.c = -1;
            drawer.b = data.image;
            drawerItem.h = drawer;
            drawerItem.g = true;
            final Qg.b_2 builder = drawerItemHolder.a;
            // When builder.j is null, the item is appended to v, which is created on first use.
            // Otherwise an existing item with the same id is replaced in place.
            if (builder.j == null) {
                Ug.b_2[] list = new Ug.b_2[]{drawerItem};
                if (builder.v == null){
                     builder.v = new ArrayList<>();
                }
                Collections.addAll(builder.v, list);
                builder.d();
                builder.c();
                if (builder.n) {
                    builder.b();
                }
            } else {
                // replace the item with the same identifier, if there is one
                int position = -1;
                // An id of -1 never matches. If no item has the same id, this branch changes
                // nothing.
                if (ide != -1 && drawerItemHolder.a.v != null) {
                    for (int i = 0; i < drawerItemHolder.a.v.size(); i++) {
                        // Null entries are skipped, and only the first match is replaced.
                        if (drawerItemHolder.a.v.get(i) != null
                                && ((Ug.b_2) drawerItemHolder.a.v.get(i)).e() == ide) {
                            position = i;
                            break;
                        }
                    }
                }
                if (position > -1) {
                    drawerItemHolder.a.v.set(position, drawerItem);

                    drawerItemHolder.a.d();

                    drawerItemHolder.a.c();

                    if (builder.n) {
                        builder.b();
                    }
                }

            }
        }
    }

}
