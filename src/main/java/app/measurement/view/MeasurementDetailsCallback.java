/*
 * Adapts two callbacks into one Kotlin Function1, choosing the behaviour by caseId. With caseId 0
 * the argument is a MeasurementChartData. An empty entry list switches the fragment to its
 * no-results view. Otherwise the fragment's LineChart is reset, its marker and x-axis formatters,
 * gesture listener, label count and x range are set from the data, a styled data set is filled
 * with the entries, and two runnables are posted to the chart. Any other caseId treats the
 * argument as a TemporalScope and selects the matching tab in the fragment's tab bar.
 */
package app.measurement.view;

import android.content.Context;

import app.databinding.ChartScreenBinding;

import chart.MeasurementChartData;

import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.measurement.view.ChartAxes;
import co.torravel.mivemex.measurement.view.MeasurementChartListener;
import co.torravel.mivemex.measurement.view.MeasurementTypeDetailsFragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;

import app.extensions.ViewExtensionsKt;

import formatters.ScopeAxisValueFormatter;
import formatters.ScopeDateValueFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MeasurementDetailsCallback implements Function1 {
    /**
     * Chooses the branch in invoke: 0 handles chart data, and every other value handles a scope
     * change.
     */
    public final int caseId;
    /**
     * Both branches use this fragment's binding, its static scope maps and its view-state methods.
     */
    public final MeasurementTypeDetailsFragment fragment;

    public MeasurementDetailsCallback(MeasurementTypeDetailsFragment measurementTypeDetailsFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = measurementTypeDetailsFragment;
    }

    /**
     * Every path returns Unit.INSTANCE, so callers get no data back.
     */
    @Override
    public final Object invoke(Object obj) {
        int id = this.caseId;
        MeasurementTypeDetailsFragment measurementTypeDetailsFragment = this.fragment;
        switch (id) {
            case 0:
                MeasurementChartData chartData = (MeasurementChartData) obj;
                Map<Integer, TemporalScope> map = MeasurementTypeDetailsFragment.indexToScope;
                Intrinsics.checkNotNullParameter(measurementTypeDetailsFragment, "this$0");
                Intrinsics.checkNotNullParameter(chartData, "chartData");
                List<Entry> list = chartData.entries;
                // An empty list returns early after showing no results, so the chart keeps
                // whatever it last drew.
                if (list.isEmpty()) {
                    measurementTypeDetailsFragment.showNoResults();
                    break;
                } else {
                    measurementTypeDetailsFragment.showContent();
                    // checkNotNull throws if the fragment's view binding has already been
                    // released.
                    ChartScreenBinding binding = measurementTypeDetailsFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    float chartOffset = chartData.chartOffset;
                    LineChart lineChart = binding.chart;
                    // post queues the runnable instead of running it now, so it runs after the
                    // chart has been rebuilt below.
                    lineChart.post(new ChartHighlightRunnable(chartOffset, lineChart, null));
                    LineData lineData = lineChart.getData();
                    // Existing data is emptied and the chart cleared so the new data set replaces
                    // the old one instead of adding to it; the same LineData object is then
                    // reused.
                    if (lineData != null) {
                        lineData.clearValues();
                        lineChart.clear();
                        lineChart.notifyDataSetChanged();
                    } else {
                        lineData = new LineData();
                    }
                    // The cast expects the chart's marker to be a ChartMarkerView: another marker
                    // type throws ClassCastException, and a null marker fails on the next call.
                    ChartMarkerView chartMarkerView = (ChartMarkerView) lineChart.getMarker();
                    Context context = lineChart.getContext();
                    TemporalScope temporalScope = chartData.temporalScope;
                    chartMarkerView.setDateValueFormatter(new ScopeDateValueFormatter(temporalScope, context));
                    XAxis xAxis = lineChart.getXAxis();
                    Context context2 = lineChart.getContext();
                    int formatterOffset = chartData.formatterOffset;
                    float axisMaximum = chartData.axisMaximum;
                    // The axis formatter also receives axisMaximum and formatterOffset, so its
                    // labels follow the same range that the x axis is given below.
                    xAxis.setValueFormatter(new ScopeAxisValueFormatter(temporalScope, axisMaximum, context2, formatterOffset));
                    int visibleCount = chartData.visibleCount;
                    // The listener gets the same visibleCount that later fixes the visible x
                    // range.
                    lineChart.setOnChartGestureListener(new MeasurementChartListener(lineChart, visibleCount, measurementTypeDetailsFragment));
                    XAxis xAxis2 = lineChart.getXAxis();
                    xAxis2.setLabelCount(chartData.labelCount);
                    XAxis xAxis3 = lineChart.getXAxis();
                    xAxis3.setAxisMinimum(chartData.axisMinimum);
                    XAxis xAxis4 = lineChart.getXAxis();
                    xAxis4.setAxisMaximum(axisMaximum);
                    if (!list.isEmpty()) {
                        // Starts with no entries and no label; the entries are added one at a time
                        // further down.
                        LineDataSet lineDataSet = new LineDataSet(new ArrayList<>(), null);
                        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                        lineDataSet.setDrawValues(false);
                        lineDataSet.setDrawFilled(true);
                        // With alpha 0 the enabled fill draws nothing visible.
                        lineDataSet.setFillAlpha(0);
                        lineDataSet.setLineWidth(2.0f);
                        lineDataSet.setCircleRadius(6.0f);
                        lineDataSet.setCircleHoleRadius(4.0f);
                        lineDataSet.setColor(ViewExtensionsKt.resolveColor(lineChart, co.torravel.mivemex.common.ui.R.attr.green_500));
                        lineDataSet.setCircleColor(ViewExtensionsKt.resolveColor(lineChart, co.torravel.mivemex.common.ui.R.attr.green_300));
                        // -1 is 0xFFFFFFFF as an ARGB int, which is opaque white.
                        lineDataSet.setCircleHoleColor(-1);
                        lineDataSet.setFillColor(-1);
                        lineDataSet.setHighlightEnabled(true);
                        lineDataSet.setDrawVerticalHighlightIndicator(false);
                        lineDataSet.setDrawHorizontalHighlightIndicator(false);
                        float upperBound = chartData.upperBound;
                        // The right y axis takes its range from the data's bounds, which matches
                        // the RIGHT axis dependency set above.
                        ChartAxes.setRightAxisRange(lineChart, chartData.lowerBound, upperBound, false);
                        // addEntryOrdered puts each entry at its x position, so the list does not
                        // need to be sorted already.
                        Iterator<Entry> it = list.iterator();
                        while (it.hasNext()) {
                            lineDataSet.addEntryOrdered(it.next());
                        }
                        lineData.addDataSet(lineDataSet);
                        lineChart.setData(lineData);
                        lineChart.notifyDataSetChanged();
                    }
                    // Equal minimum and maximum fix the window width: with visibleCount 7, exactly
                    // seven x units are shown.
                    lineChart.setVisibleXRange(visibleCount, visibleCount);
                    // Posted after setData, so the updater runs against the chart once it holds
                    // data.
                    lineChart.post(new ChartRangeUpdater(lineChart, chartData, measurementTypeDetailsFragment));
                    break;
                }
            // Reached with any caseId other than 0, and the argument is then a TemporalScope.
            default:
                TemporalScope scope = (TemporalScope) obj;
                Map<Integer, TemporalScope> map2 = MeasurementTypeDetailsFragment.indexToScope;
                Intrinsics.checkNotNullParameter(measurementTypeDetailsFragment, "this$0");
                // A scope that has no entry in scopeToIndex leaves the tabs unchanged.
                Integer tabIndex = MeasurementTypeDetailsFragment.scopeToIndex.get(scope);
                if (tabIndex != null) {
                    ChartScreenBinding binding2 = measurementTypeDetailsFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    int position = tabIndex;
                    TabLayout tabLayout = binding2.tabBar;
                    TabLayout.Tab tab = tabLayout.getTabAt(position);
                    // Only select the tab when it is not already the selected one.
                    if (tabLayout.getTabAt(tabLayout.getSelectedTabPosition()) != tab && tab != null) {
                        // Passing true also moves the tab indicator to the new tab.
                        tabLayout.selectTab(tab, true);
                    }
                }
                return Unit.INSTANCE;
        }
        // Only the chart branch reaches this return, through its break statements.
        return Unit.INSTANCE;
    }
}
