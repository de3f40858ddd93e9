/*
 * Runs the upsert of a SydaFenResultEntity array inside one transaction so the batch commits whole
 * or not at all; SydaFenResultDao.insertAll hands it to Room, which suspends the caller until it
 * returns.
 */
package app.database.dao;

import app.data.entity.SydaFenResultEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class SydaFenResultUpsertCallable implements Callable {
    public final SydaFenResultDao dao;
    public final SydaFenResultEntity[] entities;

    public SydaFenResultUpsertCallable(SydaFenResultDao dao, SydaFenResultEntity[] entities) {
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
