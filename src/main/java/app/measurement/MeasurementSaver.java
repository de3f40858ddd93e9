/*
 * Saves one user-entered value of a measurement type for a day, updating that day's entry if there
 * is one. call turns the LocalDate into a Date and looks for a non-goal entry of the same type,
 * with createdBy 1, dated within that day. It then either overwrites that entry's value or inserts
 * a new measurement. In both cases the goal flag is cleared and the saved row is returned.
 */
package app.measurement;

import app.database2.MivemexDatabase;
import app.database.DateTimeUtils;
import app.lambdas.LocalDateUtils;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.measurement.MeasurementDao;

import java.time.LocalDate;

import java.util.Date;
import java.util.concurrent.Callable;

import measurement.Measurement;

public final class MeasurementSaver implements Callable {
    public final MeasurementRepository repository;
    public final float value;
    public final MeasurementType type;
    public final LocalDate date;

    public MeasurementSaver(final MeasurementRepository repository, final float value, final MeasurementType type, final LocalDate date) {
        this.repository = repository;
        this.value = value;
        this.type = type;
        this.date = date;
    }

    @Override
    public final Object call() {
        MeasurementRepository repository = this.repository;
        float value = this.value;
        Float boxedValue = value;
        Date date = LocalDateUtils.toDate(this.date);
        MeasurementType type = this.type;
        Measurement measurement = new Measurement(boxedValue, type, date);
        MivemexDatabase database = repository.database;
        MeasurementDao measurementDao = database.measurementDao;
        // Both day bounds come from measurement.date: the start is midnight of that day and the
        // end is LocalDateUtils.endOfDay of the same day.
        Date startOfDay = DateTimeUtils.toDate(LocalDateUtils.toLocalDate(measurement.date).atStartOfDay());
        Date endOfDay = DateTimeUtils.toDate(LocalDateUtils.endOfDay(LocalDateUtils.toLocalDate(measurement.date)));
        // Looks for an entry of the same type already saved on that day
        org.greenrobot.greendao.query.QueryBuilder builder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(measurementDao);
        org.greenrobot.greendao.Property dateProperty = MeasurementDao.Properties.Date;
        builder.orderDesc(dateProperty, MeasurementDao.Properties.RemoteId, MeasurementDao.Properties.Id);
        org.greenrobot.greendao.query.WhereCondition notGoal = MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE);
        org.greenrobot.greendao.query.WhereCondition[] noConditions = new org.greenrobot.greendao.query.WhereCondition[0];
        builder.where(notGoal, noConditions);
        builder.where(MeasurementDao.Properties.MeasurementType.eq(measurement.type.code));
        org.greenrobot.greendao.Property createdBy = MeasurementDao.Properties.CreatedBy;
        // Only entries with createdBy 1 are matched. If other entries exist on that day but none
        // with createdBy 1, a new row is inserted beside them.
        builder.where(createdBy.eq(1));
        Object[] range = {startOfDay, endOfDay};
        // SQL BETWEEN includes both ends, so entries stamped exactly at the start or end instant
        // of the day are also found.
        builder.where(new org.greenrobot.greendao.query.WhereCondition.PropertyCondition(dateProperty, " BETWEEN ? AND ?", range));
        // Newest-first order with limit 1 picks the latest match when several exist on that day,
        // and keeps unique() from throwing.
        builder.limit(1);
        Measurement existing = (Measurement) builder.unique();
        org.greenrobot.greendao.AbstractDao dao = database.measurementDao;
        if (existing != null) {
            existing.value = value;
            existing.goal = false;
            dao.updateInTx(new Measurement[]{existing});
            // The caller receives the stored row that was updated, not the new object built above,
            // which is discarded.
            measurement = existing;
        } else {
            measurement.goal = false;
            dao.insertInTx(new Measurement[]{measurement});
        }
        return measurement;
    }
}
