/*
 * Sets the updatedAt time of a stored measurement, found by its remote id, when run as a Callable.
 */
package app.measurement;

import co.torravel.mivemex.measurement.MeasurementDao;

import java.util.Date;
import java.util.concurrent.Callable;

import measurement.Measurement;

public final class MeasurementDateUpdater implements Callable<Measurement> {
    public final MeasurementRepository repository;
    public final long measurementId;
    public final Date date;

    public MeasurementDateUpdater(final MeasurementRepository repository, final long measurementId, final Date date) {
        this.repository = repository;
        this.measurementId = measurementId;
        this.date = date;
    }

    @Override
    public final Measurement call() {
        MeasurementDao measurementDao = this.repository.database.measurementDao;
        Measurement measurement = measurementDao.findByRemoteId(this.measurementId);
        // When no row has that remote id, nothing is written and call returns null.
        if (measurement != null) {
            measurement.updatedAt = this.date;
            // updateInTx writes the one changed row in a single transaction.
            measurementDao.updateInTx(new Measurement[]{measurement});
        }
        return measurement;
    }
}
