/*
 * Turns a measurement into a chart Entry. The x value is the measurement's date placed on the axis
 * for the temporal scope, and the y value is its value converted into the chosen unit. The
 * measurement itself is attached as the entry's data.
 */
package app.measurement2;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.TemporalScope;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import measurement.Measurement;

import app.lambdas.LocalDateUtils;

import com.github.mikephil.charting.data.Entry;


import java.util.function.Function;

public final class EntryMapper implements Function {
    public final MeasurementChartViewModel viewModel;
    public final TemporalScope scope;
    public final MeasurementType type;
    public final UnitOfMeasurement unit;

    public EntryMapper(MeasurementChartViewModel waterIntakeChartViewModel, TemporalScope temporalScope, MeasurementType measurementType, UnitOfMeasurement unitOfMeasurement) {
        this.viewModel = waterIntakeChartViewModel;
        this.scope = temporalScope;
        this.type = measurementType;
        this.unit = unitOfMeasurement;
    }

    /**
     * This and compose only delegate to the Function defaults.
     */
    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }

    @Override
    public final Object apply(Object obj) {
        Measurement measurement = (Measurement) obj;
        this.viewModel.getClass();
        // The x value is derived from the calendar date alone, so measurements taken on the same
        // day get the same x value.
        float xIndex = MeasurementChartViewModel.toAxisValue(LocalDateUtils.toLocalDate(measurement.date), this.scope);
        float value = measurement.value;
        float yValue = (float) this.type.unit.convert(value, this.unit);
        Entry entry = new Entry(xIndex, yValue);
        // This keeps the source measurement reachable from the entry.
        entry.setData(measurement);
        return entry;
    }
}
