package app.measurement2;

import androidx.lifecycle.Observer;

import app.goal.MeasurementHolder;

import co.torravel.mivemex.enums.UnitOfMeasurement;

import measurement.Measurement;

/**
 * Republishes the goal value when a new goal arrives, converted into the chart's current unit and
 * with the current visibility flag; UnitChangeObserver does the same when the unit changes.
 */
public final class GoalObserver implements Observer {
    public final MeasurementChartViewModel viewModel;
    public final int kind;

    public GoalObserver(MeasurementChartViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object o) {
        MeasurementHolder goal = (MeasurementHolder) o;
        UnitOfMeasurement unit = viewModel.unitOfMeasurement.getValue();
        Float value = null;
        if (goal != null && goal.measurement != null && unit != null) {
            Measurement goalMeasurement = goal.measurement;
            value = (float) goalMeasurement.type.unit.convert(goalMeasurement.value, unit);
        }
        viewModel.goalValue.postValue(new androidx.core.util.Pair<>(value, viewModel.goalVisible.get()));
    }
}
