package app.measurement2;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import co.torravel.mivemex.enums.LiquidContainerType;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import co.torravel.mivemex.waterintake.view.WaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;

import constants.Delays;

import app.paging.y0_2;

/**
 * With kind 0 the goal difference is recomputed when the goal value changes. With 1 chart updates
 * for a WaterIntakeActivity are debounced. Any other kind applies the unit to the containers of a
 * RecordWaterIntakeActivity.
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
                            viewModel.goalDifference.k(difference);
                        }
                    } else {
                        viewModel.getClass();
                    }
                    return;
                }
            case 1:
                {
                    WaterIntakeActivity activity = (WaterIntakeActivity) target;
                    y0_2 data = (y0_2) o1;
                    androidx.appcompat.app.p_2 pending = activity.pendingUpdate;
                    Handler handler = activity.handler;
                    // replace any update that has not run yet
                    if (pending != null) {
                        handler.removeCallbacks(pending);
                    }
                    // The pending runnable is replaced before posting, so only the last data
                    // within Delays.UPDATE_DELAY is applied.
                    handler.postDelayed(activity.pendingUpdate = new androidx.appcompat.app.p_2(4, activity, data), Delays.UPDATE_DELAY);
                    return;
                }
            default:
                {
                    RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) target;
                    UnitOfMeasurement measurement = (UnitOfMeasurement) o1;
                    // All three containers get the same unit, so their volumes stay comparable. A
                    // null unit leaves them unchanged.
                    if (measurement != null) {
                        activity.binding.glassContainer.setContainer(LiquidContainerType.GLASS, measurement);
                        activity.binding.mediumBottleContainer.setContainer(LiquidContainerType.MEDIUM_BOTTLE, measurement);
                        activity.binding.largeBottleContainer.setContainer(LiquidContainerType.LARGE_BOTTLE, measurement);
                    } else {
                        int i1 = RecordWaterIntakeActivity.REQUEST_CODE;
                        activity.getClass();
                    }
                    return;
                }
        }
    }
}
