/*
 * Builds a MeasurementDraft for one measurement in a target unit. apply creates the draft from the
 * unit and the measurement. It then sets the amount to the measurement value converted from the
 * type's own unit into the target unit, and the date to the measurement's date as a LocalDate.
 * andThen and compose only forward to the Function defaults.
 */
package app.measurement;

import app.lambdas.LocalDateUtils;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.time.LocalDate;

import java.util.function.Function;

import measurement.Measurement;
import measurement.MeasurementDraft;

public final class MeasurementUnitMapper implements Function {
    public final MeasurementRepository repository;
    public final MeasurementType type;
    public final UnitOfMeasurement unit;

    public MeasurementUnitMapper(final MeasurementRepository repository, final MeasurementType type, final UnitOfMeasurement unit) {
        this.repository = repository;
        this.type = type;
        this.unit = unit;
    }

    public final Function andThen(final Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object o) {
        Measurement measurement = (Measurement) o;
        UnitOfMeasurement unit = this.unit;
        MeasurementDraft draft = new MeasurementDraft(unit, measurement);
        LocalDate date = LocalDateUtils.toLocalDate(measurement.date);
        // measurement.value is a Float, so a null value throws NullPointerException when it is
        // unboxed here.
        float floatValue = measurement.value;
        draft.amount = (float) this.type.unit.convert(floatValue, unit);
        draft.date = date;
        return draft;
    }

    public final Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
