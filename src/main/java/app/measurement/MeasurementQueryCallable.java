package app.measurement;

import app.consumer.RepositoryConsumer;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.measurement.MeasurementDao;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.util.List;
import java.util.concurrent.Callable;

import measurement.Measurement;

/**
 * Runs one of three read queries for a single measurement type, picked by kind. Goal entries are
 * excluded in every case.
 */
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
        // This limit is applied in cases 0 and 1 only. The default case reads every matching row.
        Integer limit = 1;
        MeasurementType type = this.type;
        MeasurementRepository repository = this.repository;
        switch (this.kind) {
            case 0: {
                MeasurementDao measurementDao = repository.database.measurementDao;
                rh.h builder = new rh.h<>(measurementDao);
                // Ordering on Value descending puts the highest value first.
                builder.h(" DESC", MeasurementDao.Properties.Value);
                rh.j_2.b_2 notGoal = MeasurementDao.Properties.IsGoal.a(Boolean.FALSE);
                rh.j_2[] noConditions = new rh.j_2[0];
                rh.i_2 where = builder.a;
                where.a(notGoal, noConditions);
                where.a(MeasurementDao.Properties.MeasurementType.a(type.code));
                builder.f = limit;
                return (Measurement) builder.i();
            }
            case 1: {
                MeasurementDao measurementDao = repository.database.measurementDao;
                rh.h builder = new rh.h<>(measurementDao);
                // Ascending by Date gives the earliest entry. RemoteId and then Id break ties
                // between entries with the same date, so the same row wins each time.
                builder.h(" ASC", MeasurementDao.Properties.Date, MeasurementDao.Properties.RemoteId,
                        MeasurementDao.Properties.Id);
                rh.j_2.b_2 notGoal = MeasurementDao.Properties.IsGoal.a(Boolean.FALSE);
                rh.j_2[] noConditions = new rh.j_2[0];
                rh.i_2 where = builder.a;
                where.a(notGoal, noConditions);
                where.a(MeasurementDao.Properties.MeasurementType.a(type.code));
                builder.f = limit;
                return (Measurement) builder.i();
            }
            default: {
                MeasurementDao measurementDao = repository.database.measurementDao;
                rh.h builder = new rh.h<>(measurementDao);
                // Newest first with the same tie-breakers. The whole list comes back, not one row.
                builder.h(" DESC", MeasurementDao.Properties.Date, MeasurementDao.Properties.RemoteId,
                        MeasurementDao.Properties.Id);
                rh.j_2.b_2 notGoal = MeasurementDao.Properties.IsGoal.a(Boolean.FALSE);
                rh.j_2[] noConditions = new rh.j_2[0];
                rh.i_2 where = builder.a;
                where.a(notGoal, noConditions);
                where.a(MeasurementDao.Properties.MeasurementType.a(type.code));
                // Every row goes through RepositoryConsumer before it is collected. peek leaves
                // the list contents and order unchanged.
                return (List) Collection$_EL.stream(builder.g()).peek(new RepositoryConsumer(repository, 1))
                        .collect(Collectors.toList());
            }
        }
    }
}
