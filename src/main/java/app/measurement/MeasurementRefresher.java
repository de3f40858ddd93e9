/*
 * Builds an RxJava step that sends a measurement under a given id through
 * MeasurementRepository.sendMeasurement. The send's Single is mapped with RepositoryFunction kind
 * 2. That result is combined in Jh.n_2 with a FixedValueFunction built from the same input
 * measurement, and j() on it gives the value returned to the stream.
 */
package app.measurement;

import app.functions.FixedValueFunction;

import measurement.Measurement;

public final class MeasurementRefresher implements io.reactivex.rxjava3.functions.Function {
    public final MeasurementRepository repository;
    public final long measurementId;

    public MeasurementRefresher(final MeasurementRepository repository, final long measurementId) {
        this.repository = repository;
        this.measurementId = measurementId;
    }

    @Override
    public final Object apply(Object o) {
        Measurement measurement = (Measurement) o;
        long measurementId = this.measurementId;
        MeasurementRepository repository = this.repository;
        io.reactivex.rxjava3.core.Single send = repository.sendMeasurement(measurementId, measurement);
        RepositoryFunction mapper = new RepositoryFunction(repository, 2);
        Jh.l_2 mapped = new Jh.l_2<>(send, mapper);
        FixedValueFunction fallback = new FixedValueFunction(measurement, 1);
        return new Jh.n_2<>(mapped, fallback).j();
    }
}
