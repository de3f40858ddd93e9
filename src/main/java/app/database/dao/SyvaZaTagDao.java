package app.database.dao;

import app.data.entity.SyvaZaTagEntity;

import java.util.concurrent.Callable;

/**
 * Upserts tags and deletes every tag of one professional information record, both handed to
 * androidx.room.CoroutinesRoom.execute with this DAO's database.
 */
public final class SyvaZaTagDao implements RecipeDao3 {
    public final u2.u_2 database;
    public final SyvaZaTagDeleteQuery deleteQuery;
    public final u2.i_2<SyvaZaTagEntity> upsertAdapter;

    @Override
    public final Object upsert(Object[] entities, ai.d_2 continuation) {
        // The array's runtime type has to be SyvaZaTagEntity[], or the cast
        // throws ClassCastException.
        SyvaZaTagEntity[] syvaZaTagEntityArr = (SyvaZaTagEntity[]) entities;
        SyvaZaTagInsertTask syvaZaTagInsertTask = new SyvaZaTagInsertTask(this, syvaZaTagEntityArr);
        return androidx.room.CoroutinesRoom.execute(this.database, true, syvaZaTagInsertTask, continuation);
    }

    public SyvaZaTagDao(u2.u_2 roomDatabase) {
        this.database = roomDatabase;
        this.deleteQuery = new SyvaZaTagDeleteQuery(roomDatabase);
        this.upsertAdapter = new u2.i_2<>(new SyvaZaTagInsertAdapter(roomDatabase), new SyvaZaTagUpdateAdapter(roomDatabase));
    }

    @Override
    public final Object deleteById(long syvaZaId, ai.d_2<? super kotlin.Unit> continuation) {
        // Runs the shared delete statement inside its own transaction.
        Callable deleteTask = new Callable() {
            @Override
            public final Object call() {
                SyvaZaTagDao dao = SyvaZaTagDao.this;
                androidx.room.SharedSQLiteStatement syvaZaTagDeleteQuery = dao.deleteQuery;
                u2.u_2 roomDatabase = dao.database;
                A2.f_2 acquire = syvaZaTagDeleteQuery.acquire();
                // The id is bound before the c/p/k bracket opens. A record with no tags deletes
                // nothing and the call still completes.
                acquire.T(1, syvaZaId);
                try {
                    roomDatabase.c();
                    try {
                        acquire.y();
                        roomDatabase.p();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        roomDatabase.k();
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
