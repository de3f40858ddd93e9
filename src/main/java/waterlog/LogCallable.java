package waterlog;

import app.waterintake3.WaterIntakeLogEntity;

import co.torravel.mivemex.waterintakelog.WaterIntakeLogDao;

import java.util.concurrent.Callable;

/**
 * A query of the water intake logs, picked by kind. Kind 1: the first log that is not deleted (by
 * date), or null when there is none; the day's chart starts at its day.
 */
public final class LogCallable implements Callable<WaterIntakeLogEntity> {
    public final WaterIntakeLogDao dao;
    public final int kind;

    public LogCallable(WaterIntakeLogDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final WaterIntakeLogEntity call() {
        return dao.queryBuilder()
                .where(WaterIntakeLogDao.Properties.IsDeleted.eq(false))
                .orderAsc(WaterIntakeLogDao.Properties.Date)
                .limit(1)
                .unique();
    }
}
