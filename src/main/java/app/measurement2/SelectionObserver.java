package app.measurement2;

import A1.b0_2;
import A1.m0_2;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import chart.ChartData;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import com.ruesga.timelinechart.TimelineChartView;

import java.time.LocalDate;

import java.util.WeakHashMap;

import navigation.Navigator;
import selection.SelectedItem;
import util.DateUtils;
import widget.BaseMeasurementView;
import widget.MeasurementChartView;

/**
 * Behaviour depends on kind. With 0 the target is a MeasurementChartViewModel and the visible
 * value range is recomputed when the goal value changes. With 1 a MeasurementChartView opens the
 * link of the selected item. Any other kind moves the timeline selection of a WaterIntakeActivity
 * to the observed date.
 */
public final class SelectionObserver implements Observer {
    public final int kind;
    public final Object target;

    public SelectionObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MeasurementChartViewModel viewModel = (MeasurementChartViewModel) target;
                    z1.c_2 goalValue = (z1.c_2) o;
                    LiveData chartData = viewModel.chartData;
                    ChartData data = (ChartData) chartData.getValue();
                    // The range is recomputed only when the chart has entries and the goal pair
                    // holds a value. Otherwise the previously published range stays.
                    if (data != null && !data.entries.isEmpty() && goalValue.a != null) {
                        z1.c_2<Float, Float> range = viewModel.getValueRange(((ChartData) chartData.getValue()).entries);
                        viewModel.visibleRange.k(range);
                    }
                    return;
                }
            case 1:
                {
                    BaseMeasurementView view = (MeasurementChartView) target;
                    SelectedItem item = (SelectedItem) o;
                    int i = MeasurementChartView.VIEW_TYPE;
                    // A null selection is ignored.
                    if (item != null) {
                        Navigator.open(view.getContext(), item.link);
                    } else {
                        view.getClass();
                    }
                    return;
                }
            default:
                {
                    WaterIntakeActivity activity = (WaterIntakeActivity) target;
                    LocalDate date = (LocalDate) o;
                    // A null date leaves the current chart selection unchanged.
                    if (date != null) {
                        TimelineChartView view = activity.binding.timelineChart;
                        long millis = DateUtils.toEpochMillis(date);
                        if (view.M0 != 5) {
                            float position = view.j(millis);
                            // move the chart selection only to a valid, different position
                            if (position >= 0.0F && position != view.h0) {
                                view.h0 = position;
                                WeakHashMap<View, m0_2> animators = b0_2.a;
                                view.postInvalidateOnAnimation();
                            }
                        }
                    } else {
                        int i = WaterIntakeActivity.REQUEST_CODE;
                        activity.getClass();
                    }
                    return;
                }
        }
    }
}
