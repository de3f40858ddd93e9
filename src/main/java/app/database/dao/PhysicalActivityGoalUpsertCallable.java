/*
 * Upserts an array of goals through the DAO's upsertAdapter inside one transaction, returning Unit
 * for CoroutinesRoom.execute.
 */
package app.database.dao;

import app.data.entity.PhysicalActivityGoalEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public class PhysicalActivityGoalUpsertCallable implements Callable<Unit> {
    public final PhysicalActivityGoalDaoImpl dao;
    public final PhysicalActivityGoalEntity[] entities;

    public PhysicalActivityGoalUpsertCallable(PhysicalActivityGoalDaoImpl dao, PhysicalActivityGoalEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.upsertAdapter.upsert(entities);
            // Reached only when every entity was written. If upsert throws, endTransaction in the
            // finally rolls back the whole array.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
