package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.data.entity.SyvaZaEntity;
import androidx.room.RoomDatabase;

/**
 * Runs the professional information upsert in its own transaction and returns Unit.INSTANCE once
 * it is marked successful.
 */
public final class DeleteEntitiesTask implements Callable {
    public final SyvaZaEntity[] $entities;

    public final SyvaZaDao_Impl dao;

    public DeleteEntitiesTask(SyvaZaDao_Impl dao, SyvaZaEntity[] entities) {
        this.dao = dao;
        this.$entities = entities;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        // Both locals hold dao.database, so begin and end pair on the same database.
        RoomDatabase db = dao.database;
        database.beginTransaction();

        Unit result;
        try {
            this.dao.upsertionAdapter.upsert(this.$entities);
            db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }

        return result;
    }
}
