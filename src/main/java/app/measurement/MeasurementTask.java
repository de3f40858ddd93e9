/*
 * Runs one of three unrelated Callable jobs chosen by kind, with target and argument cast to
 * match. Kind 0 returns the lowest-valued non-goal measurement of the argument's MeasurementType.
 * Kind 1 reads the file named by argument through FileHelper, using the processor's context. Any
 * other kind deletes a water intake log entry on behalf of the syncer.
 */
package app.measurement;

import app.image3.ImageFileProcessor;
import app.io.FileHelper;
import waterintake.WaterIntakeLogSyncer;
import app.waterintake3.WaterIntakeLogEntity;

import co.torravel.mivemex.enums.MeasurementType;
import co.torravel.mivemex.measurement.MeasurementDao;

import java.util.concurrent.Callable;

import measurement.Measurement;

public final class MeasurementTask implements Callable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MeasurementTask(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                MeasurementRepository repository = (MeasurementRepository) this.target;
                MeasurementType type = (MeasurementType) this.argument;
                MeasurementDao measurementDao = repository.database.measurementDao;
                org.greenrobot.greendao.query.QueryBuilder builder = org.greenrobot.greendao.query.QueryBuilder.internalCreate(measurementDao);
                // Ascending value with a limit of 1 makes this the minimum, the mirror of
                // MeasurementQueryCallable kind 0. unique() gives null when the type has no
                // entries.
                builder.orderAsc(MeasurementDao.Properties.Value);
                org.greenrobot.greendao.query.WhereCondition notGoal = MeasurementDao.Properties.IsGoal.eq(Boolean.FALSE);
                org.greenrobot.greendao.query.WhereCondition[] noConditions = new org.greenrobot.greendao.query.WhereCondition[0];
                builder.where(notGoal, noConditions);
                builder.where(MeasurementDao.Properties.MeasurementType.eq(type.code));
                builder.limit(1);
                return (Measurement) builder.unique();
            }
            case 1: {
                ImageFileProcessor importer = (ImageFileProcessor) this.target;
                String inputFileName = (String) this.argument;
                return FileHelper.readFile(importer.context, inputFileName);
            }
            default: {
                WaterIntakeLogSyncer syncer = (WaterIntakeLogSyncer) this.target;
                WaterIntakeLogEntity entity = (WaterIntakeLogEntity) this.argument;
                // deleted is set before the branch, so the entity returned after a hard delete
                // also carries deleted = true.
                entity.deleted = true;
                Long remoteId = entity.logId;
                org.greenrobot.greendao.AbstractDao dao = syncer.dao;
                // Entries known remotely are only marked; local-only entries are removed
                if (remoteId != null) {
                    // synced is cleared so that the stored row records an unsynced change together
                    // with deleted = true.
                    entity.synced = false;
                    dao.updateInTx(new WaterIntakeLogEntity[]{entity});
                } else {
                    // The row is removed in one transaction, but the entity object is still
                    // returned to the caller.
                    dao.deleteInTx(new WaterIntakeLogEntity[]{entity});
                }
                return entity;
            }
        }
    }
}
