package app.measurement2;

import androidx.lifecycle.MutableLiveData;

/**
 * When goalVisible toggles, the goal value is republished with the new flag. Without a stored pair
 * it publishes a null value marked hidden.
 */
public final class GoalVisibilityCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final MeasurementChartViewModel viewModel;

    public GoalVisibilityCallback(MeasurementChartViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void d(int i, androidx.databinding.BaseObservable sender) {
        MeasurementChartViewModel viewModel = this.viewModel;
        z1.c_2 goalValue = viewModel.goalValue.getValue();
        MutableLiveData goalValueData = viewModel.goalValue;
        if (goalValue == null) {
            goalValueData.k(new z1.c_2<>(null, Boolean.FALSE));
        } else {
            goalValueData.k(new z1.c_2<>((Float) goalValue.a, viewModel.goalVisible.n));
        }
    }
}
