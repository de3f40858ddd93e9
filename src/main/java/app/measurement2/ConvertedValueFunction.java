/*
 * Maps one measurement to its value as a Float, converted from the measurement type's unit into
 * the chosen unit; MeasurementLoadConsumer uses it for the start value.
 */
package app.measurement2;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import measurement.Measurement;

public final class ConvertedValueFunction implements io.reactivex.rxjava3.functions.Function {
    public final MeasurementChartViewModel viewModel;
    public final MeasurementType type;
    public final UnitOfMeasurement unit;

    public ConvertedValueFunction(MeasurementChartViewModel waterIntakeChartViewModel, MeasurementType measurementType, UnitOfMeasurement unitOfMeasurement) {
        this.viewModel = waterIntakeChartViewModel;
        this.type = measurementType;
        this.unit = unitOfMeasurement;
    }

    @Override
    public final Object apply(Object obj) {
        Measurement measurement = (Measurement) obj;
        // This only throws NullPointerException if no view model was given; the result does not
        // depend on it.
        this.viewModel.getClass();
        float value = measurement.value;
        return Float.valueOf((float) this.type.unit.convert(value, this.unit));
    }
}
