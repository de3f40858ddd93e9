/*
 * Runs the upsert of one PhysicalActivityComponentChoiceEntity array inside a single transaction,
 * so a failure on any entity leaves none of the batch written. PhysicalActivityChoiceDao.insertAll
 * passes it to Room to run.
 */
package app.database.dao;

import app.data.entity.PhysicalActivityComponentChoiceEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class PhysicalActivityChoiceUpsertCallable implements Callable {
    public final PhysicalActivityChoiceDao dao;
    public final PhysicalActivityComponentChoiceEntity[] entities;

    public PhysicalActivityChoiceUpsertCallable(PhysicalActivityChoiceDao dao, PhysicalActivityComponentChoiceEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        RoomDatabase db = this.dao.database;
        db.beginTransaction();
        try {
            // Each entity is inserted or, on a unique-constraint conflict, updated by id.
            this.dao.upsertionAdapter.upsert(this.entities);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without setTransactionSuccessful rolls the batch back.
            db.endTransaction();
        }
    }
}
