package app.measurement;

import measurement.Measurement;

/**
 * Combines two measurements, passing them to calculateBmi in the order they arrive.
 */
public final class MeasurementPairMerger implements io.reactivex.rxjava3.functions.BiFunction {
    public final MeasurementRepository repository;

    public MeasurementPairMerger(final MeasurementRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        Measurement first = (Measurement) o;
        Measurement second = (Measurement) o2;
        return MeasurementRepository.calculateBmi(first, second);
    }
}
