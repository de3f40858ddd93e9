package app.measurement2;

import androidx.lifecycle.Observer;

import co.torravel.mivemex.enums.UnitOfMeasurement;

import app.goal.MeasurementHolder;

import measurement.Measurement;


/**
 * With kind 0 the goal is converted into the newly observed unit and republished. The other kind
 * merged here stands in ObserverMergedCopies.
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
                    MeasurementHolder goal = viewModel.goal.getValue();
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
                    androidx.core.util.Pair<Float, Boolean> goalValue = new androidx.core.util.Pair<>(value, viewModel.goalVisible.get());
                    viewModel.goalValue.postValue(goalValue);
                    return;
                }
        }
    }
}
