/*
 * Receives a pair of measurements from a zipped stream and updates two LiveData fields of the
 * chart view model. Values are converted from the measurement type's unit into the unit given at
 * construction.
 */
package app.measurement2;

import androidx.lifecycle.MutableLiveData;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import measurement.Measurement;

/**
 * Shows the second measurement's value as latestValue, and the difference between the two as the
 * offset. Both are in the chosen unit.
 */
public final class ChangeHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final MeasurementChartViewModel viewModel;
    public final MeasurementType type;
    public final UnitOfMeasurement unit;

    public ChangeHandler(MeasurementChartViewModel waterIntakeChartViewModel, MeasurementType measurementType, UnitOfMeasurement unitOfMeasurement) {
        this.viewModel = waterIntakeChartViewModel;
        this.type = measurementType;
        this.unit = unitOfMeasurement;
    }

    @Override
    public final void accept(Object obj) {
        androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
        MeasurementChartViewModel waterIntakeChartViewModel = this.viewModel;
        waterIntakeChartViewModel.getClass();
        Measurement measurement = (Measurement) pair.first;
        Measurement measurement2 = (Measurement) pair.second;
        float latestValue = measurement2.value;
        // postValue lets this run off the main thread; observers receive the value later on the
        // main thread.
        waterIntakeChartViewModel.latestValue.postValue(
                Float.valueOf((float) this.type.unit.convert(latestValue, this.unit)));
        MutableLiveData offset = waterIntakeChartViewModel.currentOffset;
        // When both are the same measurement the offset becomes null. Otherwise it is the second
        // minus the first before conversion: for example, 80 then 78 gives -2.
        if (measurement.isSameMeasurement(measurement2)) {
            offset.postValue(null);
        } else {
            offset.postValue(Float.valueOf((float) this.type.unit.convert((float) (measurement2.value - measurement.value), this.unit)));
        }
    }
}
