package app.database.dao;

import app.data.entity.MealPlanVersionEntity;

import java.util.concurrent.Callable;

/**
 * Writes the captured entities inside one beginTransaction/setTransactionSuccessful/endTransaction
 * bracket. setTransactionSuccessful is reached only when the adapter call returns without throwing,
 * while endTransaction always runs.
 */
public final class MealPlanVersionInsertTask implements Callable {
    public final MealPlanVersionDaoImpl dao;
    public final MealPlanVersionEntity[] entities;

    /**
     * The caller's array is kept by reference, so changes made to it before call runs are what
     * gets written.
     */
    public MealPlanVersionInsertTask(MealPlanVersionDaoImpl dao, MealPlanVersionEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        MealPlanVersionDaoImpl dao = this.dao;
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
