package dbtasks;

import app.waterintake3.WaterIntakeLogEntity;

import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A read of the water intake logs, picked by kind. Kind 3: every log that is not deleted, by date.
 */
public final class DaoTask implements Callable<List<WaterIntakeLogEntity>> {
    public final WaterIntakeLogDao dao;
    public final int kind;

    public DaoTask(WaterIntakeLogDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final List<WaterIntakeLogEntity> call() {
        return dao.queryBuilder()
                .where(WaterIntakeLogDao.Properties.IsDeleted.eq(false))
                .orderAsc(WaterIntakeLogDao.Properties.Date)
                .list();
    }
}
