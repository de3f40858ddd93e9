package app.measurement2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagingData;

import android.os.Handler;

import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;


/**
 * With kind 0 the goal difference is recomputed when the goal value changes; with kind 1 a page of
 * the water-intake screen's list goes to its adapter. The other kinds merged here stand in
 * ObserverMergedCopies.
 */
public final class DifferenceObserver implements Observer {
    public final int kind;
    public final Object target;

    public DifferenceObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o1) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    MeasurementChartViewModel viewModel = (MeasurementChartViewModel) target;
                    Float goalValue = (Float) o1;
                    // The difference is absolute, so being above or below the goal gives the same
                    // number. For example, latest 72.5 and goal 70 give 2.5. A null goal or a
                    // missing latest value leaves the previous difference published.
                    if (goalValue != null) {
                        LiveData latestValue = viewModel.latestValue;
                        if (latestValue.getValue() != null) {
                            Float difference = Math.abs(((Float) latestValue.getValue()).floatValue() - goalValue.floatValue());
                            viewModel.goalDifference.postValue(difference);
                        }
                    } else {
                        viewModel.getClass();
                    }
                    return;
                }
            case 1:
                {
                    WaterIntakeActivity activity = (WaterIntakeActivity) target;
                    PagingData data = (PagingData) o1;
                    Runnable pending = activity.pendingRunnable;
                    Handler handler = activity.handler;
                    // replace any update that has not run yet
                    if (pending != null) {
                        handler.removeCallbacks(pending);
                    }
                    // The pending runnable is replaced before posting, so only the last data
                    // posted before the handler runs is applied.
                    handler.post(activity.pendingRunnable = () -> activity.timelineAdapter.submitData(activity.getLifecycle(), data));
                    return;
                }
        }
    }
}
