package app.database.dao;

import app.data.entity.SyvaZaTagEntity;

import java.util.concurrent.Callable;

/**
 * Runs the tag upsert between beginTransaction and endTransaction. An exception from the adapter
 * skips setTransactionSuccessful, and endTransaction runs on every path through the finally block.
 */
public final class SyvaZaTagInsertTask implements Callable {
    public final SyvaZaTagDao dao;
    public final SyvaZaTagEntity[] entities;

    /**
     * Holds the caller's array itself, so edits made before call executes are what gets written.
     */
    public SyvaZaTagInsertTask(SyvaZaTagDao syvaZaTagDao, SyvaZaTagEntity[] syvaZaTagEntityArr) {
        this.dao = syvaZaTagDao;
        this.entities = syvaZaTagEntityArr;
    }

    @Override
    public final Object call() {
        SyvaZaTagDao dao = this.dao;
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
