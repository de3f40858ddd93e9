/*
 * Converts a list of measurements into MeasurementDraft objects in a chosen unit. The first
 * argument is the list and the second is the UnitOfMeasurement. Each entry is mapped with
 * MeasurementUnitMapper for the stored type into a new list that keeps the original order.
 */
package app.measurement;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;

import java.util.stream.Collectors;

import java.util.List;

public final class MeasurementUnitConverter implements io.reactivex.rxjava3.functions.BiFunction {
    public final MeasurementRepository repository;
    public final MeasurementType type;

    public MeasurementUnitConverter(final MeasurementRepository repository, final MeasurementType type) {
        this.repository = repository;
        this.type = type;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        List list = (List) o;
        UnitOfMeasurement unit = (UnitOfMeasurement) o2;
        return (List) list.stream().map(new MeasurementUnitMapper(this.repository, this.type, unit))
                .collect(Collectors.toList());
    }
}
