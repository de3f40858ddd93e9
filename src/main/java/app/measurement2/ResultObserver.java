package app.measurement2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import measurement.Measurement;

import app.chart.MeasurementChartData;

/**
 * Mirrors ScopeObserver's measurement branch but is triggered by new chart data, so the extent
 * follows whichever of the two changes last.
 */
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
        if (chartData == null || chartData.entries.isEmpty()) {
            hasEntries = false;
        }
        Measurement measurement = (Measurement) waterIntakeChartViewModel.latestMeasurement.d();
        MutableLiveData extent = waterIntakeChartViewModel.extent;
        // Null chart data, an empty entry list or no latest measurement all set the extent to
        // null.
        if (measurement == null || !hasEntries) {
            extent.k(null);
        } else {
            extent.k(MeasurementChartViewModel.getSelectedPosition((Measurement) waterIntakeChartViewModel.latestMeasurement.d(), chartData));
        }
    }
}
