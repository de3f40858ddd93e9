/*
 * An observer with two roles chosen by kind. Kind 0 reacts to a new temporal scope by reloading
 * the chart with the view model's current type and unit, but only once both are set. Any other
 * kind reacts to a new selected measurement by posting its position in the current chart data, or
 * null when nothing is selected or the chart has no entries. This second role mirrors
 * ResultObserver, which computes the same position when chart data changes, so the position
 * follows whichever of the two changed last.
 */
package app.measurement2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import measurement.Measurement;

import chart.MeasurementChartData;

public final class ScopeObserver implements Observer {
    public final int kind;
    public final MeasurementChartViewModel viewModel;

    public ScopeObserver(MeasurementChartViewModel waterIntakeChartViewModel, int i) {
        this.kind = i;
        this.viewModel = waterIntakeChartViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                TemporalScope temporalScope = (TemporalScope) obj;
                MeasurementChartViewModel waterIntakeChartViewModel = this.viewModel;
                // A null scope returns without loading anything.
                if (temporalScope == null) {
                    waterIntakeChartViewModel.getClass();
                    return;
                } else if (waterIntakeChartViewModel.measurementType.getValue() != null && waterIntakeChartViewModel.unitOfMeasurement.getValue() != null) {
                    waterIntakeChartViewModel.loadMeasurements(temporalScope,
                            (MeasurementType) waterIntakeChartViewModel.measurementType.getValue(),
                            (UnitOfMeasurement) waterIntakeChartViewModel.unitOfMeasurement.getValue());
                    return;
                } else {
                    return;
                }
            default:
                Measurement measurement = (Measurement) obj;
                MeasurementChartViewModel waterIntakeChartViewModel2 = this.viewModel;
                // This reads the chart data held now; null or empty data gives a null position.
                MeasurementChartData chartData = waterIntakeChartViewModel2.chartData.getValue();
                boolean hasEntries = (chartData == null || chartData.entries.isEmpty()) ? false : true;
                MutableLiveData extent = waterIntakeChartViewModel2.selectedPosition;
                if (measurement == null || !hasEntries) {
                    extent.postValue(null);
                    return;
                } else {
                    extent.postValue(MeasurementChartViewModel.getSelectedPosition(measurement, chartData));
                    return;
                }
        }
    }
}
