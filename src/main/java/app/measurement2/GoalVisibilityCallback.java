/*
 * Re-posts goalValue whenever goalVisible changes, keeping the goal number and taking the shown
 * flag from goalVisible.
 */
package app.measurement2;

import androidx.lifecycle.MutableLiveData;

public final class GoalVisibilityCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final MeasurementChartViewModel viewModel;

    public GoalVisibilityCallback(MeasurementChartViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(androidx.databinding.Observable sender, int i) {
        MeasurementChartViewModel viewModel = this.viewModel;
        androidx.core.util.Pair<Float, Boolean> goalValue = viewModel.goalValue.getValue();
        MutableLiveData goalValueData = viewModel.goalValue;
        // With no pair yet, the goal becomes (null, false), so nothing is shown whatever
        // goalVisible holds.
        if (goalValue == null) {
            goalValueData.postValue(new androidx.core.util.Pair<>(null, Boolean.FALSE));
        } else {
            // goalVisible is read when the callback runs, and postValue delivers the new pair
            // later on the main thread.
            goalValueData.postValue(new androidx.core.util.Pair<>(goalValue.first, viewModel.goalVisible.get()));
        }
    }
}
