/*
 * Upserts a whole array of preparation steps for PreparationStepDaoImpl.insertAll inside a single
 * transaction.
 */
package app.database.dao;

import app.data.entity.PreparationStepEntity;
import java.util.concurrent.Callable;

public final class InsertPreparationStepsCallable implements Callable {
    public final PreparationStepDaoImpl owner;
    public final PreparationStepEntity[] items;

    public InsertPreparationStepsCallable(PreparationStepDaoImpl owner, PreparationStepEntity[] items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Object call() {
        PreparationStepDaoImpl dao = this.owner;
        androidx.room.RoomDatabase database = dao.database;
        // Both locals read the same field, so begin, success and end all act on one database;
        // items is the array reference passed in, not a copy.
        androidx.room.RoomDatabase database2 = dao.database;
        database.beginTransaction();
        try {
            dao.insertionAdapter.upsert(items);
            database2.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database2.endTransaction();
        }
    }
}
