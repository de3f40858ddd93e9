package app.database.dao;

import kotlin.coroutines.Continuation;
import app.data.entity.SyvaZaTagEntity;

import java.util.concurrent.Callable;

/**
 * Upserts tags and deletes every tag of one professional information record, both handed to
 * androidx.room.CoroutinesRoom.execute with this DAO's database.
 */
public final class SyvaZaTagDao implements SyvaZaTagRoomDao {
    public final androidx.room.RoomDatabase database;
    public final SyvaZaTagDeleteQuery deleteQuery;
    public final androidx.room.EntityUpsertionAdapter<SyvaZaTagEntity> upsertAdapter;

    @Override
    public final Object insertAll(SyvaZaTagEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // The array's runtime type has to be SyvaZaTagEntity[], or the cast
        // throws ClassCastException.
        SyvaZaTagEntity[] syvaZaTagEntityArr = (SyvaZaTagEntity[]) entities;
        SyvaZaTagInsertTask syvaZaTagInsertTask = new SyvaZaTagInsertTask(this, syvaZaTagEntityArr);
        return androidx.room.CoroutinesRoom.execute(this.database, true, syvaZaTagInsertTask, continuation);
    }

    public SyvaZaTagDao(androidx.room.RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.deleteQuery = new SyvaZaTagDeleteQuery(roomDatabase);
        this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new SyvaZaTagInsertAdapter(roomDatabase), new SyvaZaTagUpdateAdapter(roomDatabase));
    }

    @Override
    public final Object deleteById(long syvaZaId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Runs the shared delete statement inside its own transaction.
        Callable deleteTask = new Callable() {
            @Override
            public final Object call() {
                SyvaZaTagDao dao = SyvaZaTagDao.this;
                androidx.room.SharedSQLiteStatement syvaZaTagDeleteQuery = dao.deleteQuery;
                androidx.room.RoomDatabase roomDatabase = dao.database;
                androidx.sqlite.db.SupportSQLiteStatement acquire = syvaZaTagDeleteQuery.acquire();
                // The id is bound before the
                // beginTransaction/setTransactionSuccessful/endTransaction bracket opens. A record
                // with no tags deletes nothing and the call still completes.
                acquire.bindLong(1, syvaZaId);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // The outer finally hands the statement back through c even when the bracket
                    // throws, so it is returned on every path.
                    syvaZaTagDeleteQuery.release(acquire);
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, true, deleteTask, continuation);
    }
}
