/*
 * Recomputes the selected position whenever new chart data arrives. The position is posted as null
 * when nothing is selected or the data is null or has no entries; otherwise getSelectedPosition
 * locates the selection within the new data.
 */
package app.measurement2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import measurement.Measurement;

import chart.MeasurementChartData;

public final class ResultObserver implements Observer {
    public final MeasurementChartViewModel viewModel;

    public ResultObserver(MeasurementChartViewModel waterIntakeChartViewModel) {
        this.viewModel = waterIntakeChartViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        MeasurementChartData chartData = (MeasurementChartData) obj;
        MeasurementChartViewModel waterIntakeChartViewModel = this.viewModel;
        boolean hasEntries = true;
        // Null chart data counts the same as chart data with no entries.
        if (chartData == null || chartData.entries.isEmpty()) {
            hasEntries = false;
        }
        Measurement measurement = (Measurement) waterIntakeChartViewModel.selectedMeasurement.getValue();
        MutableLiveData extent = waterIntakeChartViewModel.selectedPosition;
        if (measurement == null || !hasEntries) {
            extent.postValue(null);
        } else {
            extent.postValue(MeasurementChartViewModel.getSelectedPosition((Measurement) waterIntakeChartViewModel.selectedMeasurement.getValue(), chartData));
        }
    }
}
