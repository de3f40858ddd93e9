/*
 * Reloads the chart when the measurement type changes, using the view model's current temporal
 * scope and unit. A null type only null-checks the view model. Nothing loads unless both scope and
 * unit already hold values.
 */
package app.measurement2;

import androidx.lifecycle.Observer;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;

public final class MeasurementTypeObserver implements Observer {
    public final MeasurementChartViewModel viewModel;

    public MeasurementTypeObserver(MeasurementChartViewModel waterIntakeChartViewModel) {
        this.viewModel = waterIntakeChartViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        MeasurementType measurementType = (MeasurementType) obj;
        MeasurementChartViewModel waterIntakeChartViewModel = this.viewModel;
        if (measurementType == null) {
            waterIntakeChartViewModel.getClass();
        } else if (waterIntakeChartViewModel.temporalScope.getValue() != null && waterIntakeChartViewModel.unitOfMeasurement.getValue() != null) {
            waterIntakeChartViewModel.loadMeasurements((TemporalScope) waterIntakeChartViewModel.temporalScope.getValue(), measurementType, (UnitOfMeasurement) waterIntakeChartViewModel.unitOfMeasurement.getValue());
        }
    }
}
