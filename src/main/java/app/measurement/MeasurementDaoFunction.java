/*
 * Adapts the measurement DAO to one RxJava mapping step picked by kind. Kind 0 inserts the
 * incoming Measurement in a transaction and passes the same object on. Any other kind replaces it
 * with the DAO's findByTypeOnDate result for that measurement's type and date.
 */
package app.measurement;

import measurement.Measurement;

public final class MeasurementDaoFunction implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final MeasurementRepository repository;
    
    public MeasurementDaoFunction(final MeasurementRepository repository, final int kind) {
        this.kind = kind;
        this.repository = repository;
    }
    
    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        final MeasurementRepository repository = this.repository;
        final Measurement measurement = (Measurement)o;
        switch (kind) {
            // Every kind except 0 lands here; MeasurementRepository.observeByType builds this with
            // kind 1 for the height stream.
            default:
                return repository.database.measurementDao.findByTypeOnDate(measurement.type, measurement.date);
            case 0:
                repository.database.measurementDao.insertInTx(measurement);
                return measurement;
        }
    }
}
