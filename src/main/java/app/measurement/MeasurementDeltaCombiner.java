/*
 * Builds a MeasurementSummary for one type and display unit from two results: the first holds the
 * previous Measurement and the second the latest, and either may hold null. The latest measurement
 * sets the summary's value, and its change from the previous one sets the delta. Both are
 * converted into the chosen unit by the type's converter. Without a latest measurement, the
 * summary keeps what its constructor set.
 */
package app.measurement;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.enums.UnitOfMeasurement;
import measurement.Measurement;
import measurement.MeasurementSummary;

public final class MeasurementDeltaCombiner implements io.reactivex.rxjava3.functions.BiFunction {
    public final MeasurementRepository repository;
    public final MeasurementType measurementType;
    public final UnitOfMeasurement unitOfMeasurement;
    
    public MeasurementDeltaCombiner(final MeasurementRepository repository, final MeasurementType measurementType, final UnitOfMeasurement unitOfMeasurement) {
        this.repository = repository;
        this.measurementType = measurementType;
        this.unitOfMeasurement = unitOfMeasurement;
    }
    
    @Override
    public final Object apply(Object o, Object o2) {
        final xh.l_2 previousOptional = (xh.l_2)o;
        final xh.l_2 latestOptional = (xh.l_2)o2;
        this.repository.getClass();
        final Measurement measurement = 
                (Measurement)latestOptional.a();
        final Measurement measurement2 = (Measurement) previousOptional.a();
        final MeasurementSummary measurementSummary = new MeasurementSummary(this.measurementType, this.unitOfMeasurement, measurement);
        // change since the previous measurement, zero when there is none or it is the same one
        float difference;
        // Example: previous 70.0 and latest 68.5 give -1.5. If either is missing, or
        // isSameMeasurement says the two are one record, the delta is 0.
        if (measurement != null && measurement2 != null && !measurement2.isSameMeasurement(measurement)) {
            difference = (float)measurement.value - measurement2.value;
        }
        else {
            difference = 0.0f;
        }
        if (measurement != null) {
            final float value = measurement.value;
            // The difference is converted on its own through the same converter, not computed as
            // the gap between two converted values.
            final float convertedValue = (float)this.measurementType.converter.convert(value, this.unitOfMeasurement);
            final float convertedDifference = (float)this.measurementType.converter.convert(difference, this.unitOfMeasurement);
            measurementSummary.value = convertedValue;
            measurementSummary.delta = convertedDifference;
        }
        return measurementSummary;
    }
}
