package app.dashboard.observe;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.measurement2.MeasurementChartViewModel;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.util.HashMap;

/**
 * The branch that R8 had merged into ResultObserver as kind 1, moved here unchanged: unit changes
 * for app/measurement2/MeasurementChartViewModel, whose only builder is that class, out of the
 * build; it goes back into ResultObserver when that class joins it. Not in the build.
 */
final class ResultObserverMergedCopies implements Observer {
    public final int kind;
    public final Object owner;

    ResultObserverMergedCopies(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                {
                    MeasurementChartViewModel viewModel = (MeasurementChartViewModel) owner;
                    UnitOfMeasurement measurement = (UnitOfMeasurement) o;
                    // Data is loaded only when the unit, the scope and the measurement type all
                    // hold values. If any is missing, nothing is loaded.
                    if (measurement != null) {
                        LiveData scope = viewModel.temporalScope;
                        if (scope.getValue() != null) {
                            LiveData measurementType = viewModel.measurementType;
                            if (measurementType.getValue() != null) {
                                viewModel.loadMeasurements((TemporalScope) scope.getValue(), (MeasurementType) measurementType.getValue(), measurement);
                            }
                        }
                    } else {
                        HashMap cache = MeasurementChartViewModel.VISIBLE_ENTRIES;
                        viewModel.getClass();
                    }
                    return;
                }
        }
    }
}
