/*
 * Runs the meal component upsert from BelteDorDaoImpl.insertAll as a single transaction and yields
 * Unit.INSTANCE. If upsert throws on any entity, setTransactionSuccessful is never reached, so
 * endTransaction rolls back every entity and the exception reaches the caller.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.data.entity.BelteDorEntity;
import androidx.room.RoomDatabase;

public final class BelteDorUpsertTask implements Callable {
    public final BelteDorEntity[] $components;

    public final BelteDorDaoImpl dao;

    public BelteDorUpsertTask(BelteDorDaoImpl dao, BelteDorEntity[] components) {
        this.dao = dao;
        this.$components = components;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        RoomDatabase db = dao.database;
        database.beginTransaction();

        Unit result;
        try {
            this.dao.upsertAdapter.upsert(this.$components);
            db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }

        return result;
    }
}
