package app.measurement2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import chart.MeasurementChartData;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;

import com.ruesga.timelinechart.TimelineChartView;

import java.time.LocalDate;

import app.lambdas.LocalDateUtils;



/**
 * With kind 0 the target is a MeasurementChartViewModel and the visible value range is recomputed
 * when the goal value changes; with kind 2 the water-intake chart follows the selected date. The
 * other kinds merged here stand in ObserverMergedCopies.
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
                    androidx.core.util.Pair<Float, Boolean> goalValue = (androidx.core.util.Pair<Float, Boolean>) o;
                    LiveData chartData = viewModel.chartData;
                    MeasurementChartData data = (MeasurementChartData) chartData.getValue();
                    // The range is recomputed only when the chart has entries and the goal pair
                    // holds a value. Otherwise the previously published range stays.
                    if (data != null && !data.entries.isEmpty() && goalValue.first != null) {
                        androidx.core.util.Pair<Float, Float> range = viewModel.getValueRange(((MeasurementChartData) chartData.getValue()).entries);
                        viewModel.visibleRange.postValue(range);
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
                        long millis = LocalDateUtils.toEpochMillis(date);
                        // move the chart selection to the date's bar
                        view.smoothScrollTo(millis);
                    } else {
                        activity.getClass();
                    }
                    return;
                }
        }
    }
}
