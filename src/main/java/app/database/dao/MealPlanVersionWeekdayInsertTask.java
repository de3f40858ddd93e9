package app.database.dao;

import app.data.entity.MealPlanVersionWeekdayEntity;

import java.util.concurrent.Callable;

/**
 * All weekday links go through the adapter between beginTransaction and endTransaction, and
 * setTransactionSuccessful runs only if none of them threw.
 */
public final class MealPlanVersionWeekdayInsertTask implements Callable {
    public final MealPlanVersionWeekdayDaoImpl dao;
    public final MealPlanVersionWeekdayEntity[] entities;

    /**
     * The array is stored by reference, not copied, so later changes to it before call runs are
     * written.
     */
    public MealPlanVersionWeekdayInsertTask(MealPlanVersionWeekdayDaoImpl dao, MealPlanVersionWeekdayEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        MealPlanVersionWeekdayDaoImpl dao = this.dao;
        androidx.room.RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
            dao.upsertAdapter.upsert(this.entities);
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
