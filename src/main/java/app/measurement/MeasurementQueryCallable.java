/*
 * Runs one of three read queries on the measurement table for one MeasurementType, chosen by kind,
 * as a Callable. Each query skips goal entries and filters on the type's code. Kind 0 returns the
 * entry with the highest value, and kind 1 returns the earliest entry by date. Any other kind
 * returns every matching entry, newest first, after placing each one in the DAO's identity scope.
 */
package app.measurement;


import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.measurement.MeasurementDao;

import java.util.stream.Collectors;

import java.util.List;
import java.util.concurrent.Callable;

import measurement.Measurement;

public final class MeasurementQueryCallable implements Callable {
    public final int kind;
    public final MeasurementRepository repository;
    public final MeasurementType type;

    public MeasurementQueryCallable(final MeasurementRepository repository, final MeasurementType type, final int kind) {
        this.kind = kind;
        this.repository = repository;
        this.type = type;
    }

    @Override
    public final Object call() {
        Integer limit = 1;
        MeasurementType type = this.type;
        MeasurementRepository repository = this.repository;
        switch (this.kind) {
            case 0: {
                MeasurementDao measurementDao = repository.database.measurementDao;
                org.greenrobot.greendao.query.QueryBuilder builder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(measurementDao);
                // Descending value order with a limit of 1 makes the first row the maximum. When
                // several rows share that value, the database decides which one comes back.
                builder.orderDesc(MeasurementDao.Properties.Value);
                org.greenrobot.greendao.query.WhereCondition notGoal = MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE);
                org.greenrobot.greendao.query.WhereCondition[] noConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                // where with one condition and an empty extra array adds only the goal filter. The
                // type filter added next is ANDed with it.
                builder.where(notGoal, noConditions);
                builder.where(MeasurementDao.Properties.MeasurementType.eq(type.code));
                // unique() throws when more than one row matches, so the limit keeps the result to
                // one row. It returns null when no measurement of this type exists.
                builder.limit(limit);
                return (Measurement) builder.unique();
            }
            case 1: {
                MeasurementDao measurementDao = repository.database.measurementDao;
                org.greenrobot.greendao.query.QueryBuilder builder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(measurementDao);
                // Ascending date, then remoteId, then id gives the oldest entry. The two ids break
                // ties between entries that share a date.
                builder.orderAsc(MeasurementDao.Properties.Date, MeasurementDao.Properties.RemoteId,
                        MeasurementDao.Properties.Id);
                org.greenrobot.greendao.query.WhereCondition notGoal = MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE);
                org.greenrobot.greendao.query.WhereCondition[] noConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                builder.where(notGoal, noConditions);
                builder.where(MeasurementDao.Properties.MeasurementType.eq(type.code));
                builder.limit(limit);
                return (Measurement) builder.unique();
            }
            default: {
                MeasurementDao measurementDao = repository.database.measurementDao;
                org.greenrobot.greendao.query.QueryBuilder builder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(measurementDao);
                // Descending on the same three columns puts the newest entry first, the exact
                // reverse of kind 1.
                builder.orderDesc(MeasurementDao.Properties.Date, MeasurementDao.Properties.RemoteId,
                        MeasurementDao.Properties.Id);
                org.greenrobot.greendao.query.WhereCondition notGoal = MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE);
                org.greenrobot.greendao.query.WhereCondition[] noConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                builder.where(notGoal, noConditions);
                builder.where(MeasurementDao.Properties.MeasurementType.eq(type.code));
                // Every row is put in the DAO's identity scope before it is collected. peek leaves
                // the list contents and order unchanged.
                return (List) builder.list().stream().peek(object -> {
                            Measurement measurement = (Measurement) object;
                            // Without an identity scope the measurement is ignored and nothing is written.
                            // The DAO's scope is the one its DaoConfig holds (AbstractDao's field is protected).
                            org.greenrobot.greendao.identityscope.IdentityScope identityCache = repository.database.measurementProvider.getIdentityScope();
                            if (identityCache != null) {
                                // getKey returns the entity's primary key, so each loaded row is
                                // stored under its id. Later greenDAO loads of that id can then
                                // reuse this object.
                                identityCache.put(repository.database.measurementDao.getKey(measurement), measurement);
                            }
                        })
                        .collect(Collectors.toList());
            }
        }
    }
}
