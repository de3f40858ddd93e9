package app.measurement2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;


import app.multichoice.SwitchLambda;

/**
 * With kind 0 the goal difference is recomputed when the latest value changes. The other kind
 * merged here stands in ObserverMergedCopies.
 */
public final class LatestValueObserver implements Observer {
    public final int kind;
    public final Object target;

    public LatestValueObserver(Object target, int kind) {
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
                    Float latest = (Float) o;
                    viewModel.getClass();
                    SwitchLambda firstValue = new SwitchLambda(5);
                    // This uses the same SwitchLambda(5) mapping as the goalDifference source set
                    // up in the view model. Both observers therefore derive the goal value the
                    // same way.
                    Float goalValue = (Float) Transformations.map(viewModel.goalValue, firstValue).getValue();
                    if (latest != null && goalValue != null) {
                        Float difference = Math.abs(latest.floatValue() - goalValue.floatValue());
                        viewModel.goalDifference.postValue(difference);
                    }
                    return;
                }
        }
    }
}
