package app.measurement2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.l0_2;

import co.torravel.mivemex.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.mivemex.waterintakelog.view.form.ValidationError;

import functions.PairFunction;

/**
 * With kind 0 the goal difference is recomputed when the latest value changes. Any other kind
 * shows the form's volume validation error on a RecordWaterIntakeActivity.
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
                    PairFunction firstValue = new PairFunction(8);
                    // This uses the same PairFunction(8) mapping as the goalDifference source set
                    // up in the view model. Both observers therefore derive the goal value the
                    // same way.
                    Float goalValue = (Float) l0_2.b(viewModel.goalValue, firstValue).getValue();
                    if (latest != null && goalValue != null) {
                        Float difference = Math.abs(latest.floatValue() - goalValue.floatValue());
                        viewModel.goalDifference.k(difference);
                    }
                    return;
                }
            default:
                {
                    RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) target;
                    ValidationError validationError = (ValidationError) o;
                    int i1 = RecordWaterIntakeActivity.REQUEST_CODE;
                    activity.getClass();
                    if (validationError != null) {
                        int ordinal = validationError.ordinal();
                        // Matching is by ordinal, so reordering ValidationError constants changes
                        // which message appears. Ordinals 1 and 2 show their own messages, and any
                        // other value clears the error. A null error leaves the field as it is.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                activity.binding.volumeInputLayout.setError(null);
                            } else {
                                activity.binding.volumeInputLayout.setError(activity.getString(2132017254));
                            }
                        } else {
                            activity.binding.volumeInputLayout.setError(activity.getString(2132017253));
                        }
                    }
                    return;
                }
        }
    }
}
