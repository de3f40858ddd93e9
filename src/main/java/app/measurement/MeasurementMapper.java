/*
 * Picks one step of the repository's measurement pipelines by kind. Kind 0 takes a Pair of patient
 * id and Measurement and returns the Single from saveMeasurement. Kind 1 replaces a Measurement
 * with the DAO's findByTypeOnDate lookup for its type and date. Any other kind deletes the
 * Measurement in a transaction and passes it on.
 */
package app.measurement;

import measurement.Measurement;

public final class MeasurementMapper implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final MeasurementRepository repository;
    
    public MeasurementMapper(final MeasurementRepository repository, final int kind) {
        this.kind = kind;
        this.repository = repository;
    }
    
    @Override
    public final Object apply(final Object o) {
        final MeasurementRepository repository = this.repository;
        switch (this.kind) {
            default:
                final var database = repository.database;
                final Measurement measurement = (Measurement)o;
                database.measurementDao.deleteInTx(measurement);
                return measurement;
            case 1:
                final Measurement measurement2 = (Measurement)o;
                return repository.database.measurementDao.findByTypeOnDate(measurement2.type, measurement2.date);
            case 0:
                final androidx.core.util.Pair pair = (androidx.core.util.Pair)o;
                repository.getClass();
                // The cast to long unboxes pair.first, so a null first throws
                // NullPointerException; save builds this pair and feeds it here with kind 0.
                return repository.saveMeasurement((long)pair.first, (Measurement)pair.second);
        }
    }
}
