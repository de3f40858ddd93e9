package app.measurement2;

import android.os.Handler;

import androidx.lifecycle.Observer;

import co.torravel.mivemex.enums.UnitOfMeasurement;

import constants.Delays;

import entity.MeasurementGoal;

import measurement.Measurement;

import app.paging.y0_2;

import runnables.UpdateRunnable;

import widget.MeasurementChartView;

/**
 * With kind 0 the goal is converted into the newly observed unit and republished. Any other kind
 * debounces chart updates for a MeasurementChartView.
 */
public final class UnitChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public UnitChangeObserver(Object target, int kind) {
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
                    UnitOfMeasurement measurement = (UnitOfMeasurement) o;
                    MeasurementGoal goal = viewModel.goal.getValue();
                    Float value;
                    // With no goal or no unit, the value becomes null while the visibility flag is
                    // still carried over. Observers then see no goal rather than one in the old
                    // unit.
                    if (goal != null && measurement != null) {
                        Measurement goalMeasurement = goal.measurement;
                        float floatValue = goalMeasurement.value;
                        value = (float) goalMeasurement.type.unit.convert(floatValue, measurement);
                    } else {
                        value = null;
                    }
                    z1.c_2 goalValue = new z1.c_2<>(value, viewModel.goalVisible.n);
                    viewModel.goalValue.k(goalValue);
                    return;
                }
            default:
                {
                    MeasurementChartView view = (MeasurementChartView) target;
                    y0_2 data = (y0_2) o;
                    UpdateRunnable pending = view.pendingUpdate;
                    Handler handler = view.handler;
                    // replace any update that has not run yet
                    if (pending != null) {
                        handler.removeCallbacks(pending);
                    }
                    // The runnable is stored before posting, so the next change can cancel it.
                    // Only the last data within Delays.UPDATE_DELAY reaches the view.
                    handler.postDelayed(view.pendingUpdate = new UpdateRunnable(3, view, data), Delays.UPDATE_DELAY);
                    return;
                }
        }
    }
}
