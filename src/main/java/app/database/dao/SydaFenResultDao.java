/*
 * Upserts SydaFenResultEntity arrays and deletes PROFESSIONAL_SEARCH_RESULTS rows that no
 * PROFESSIONAL_SEARCH_QUERY_KEYS row points to. Both operations are suspend calls that Room runs
 * off the caller's thread. insertAll goes through SydaFenResultUpsertCallable, and deleteOrphaned
 * goes through an inline callable that reuses the shared delete statement.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.data.entity.SydaFenResultEntity;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SydaFenResultDao implements SydaFenResultRoomDao {
    public final RoomDatabase database;
    /**
     * Shared DELETE statement; each use acquires it and must release it afterwards so later calls
     * can reuse it.
     */
    public final SydaFenResultDeleteQuery deleteAdapter;
    public final EntityUpsertionAdapter<SydaFenResultEntity> upsertionAdapter;

    public SydaFenResultDao(RoomDatabase database) {
        this.database = database;
        this.deleteAdapter = new SydaFenResultDeleteQuery(database);
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new SydaFenResultInsertAdapter(database), new SydaFenResultUpdateAdapter(database));
    }

    @Override
    public final Object deleteOrphaned(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement sharedSQLiteStatement = SydaFenResultDao.this.deleteAdapter;
                RoomDatabase roomDatabase = SydaFenResultDao.this.database;
                // The statement takes no arguments, so nothing is bound before it runs.
                SupportSQLiteStatement supportStatementAcquire = sharedSQLiteStatement.acquire();
                try {
                    roomDatabase.beginTransaction();
                    boolean transactionEnded = false;
                    try {
                        supportStatementAcquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        // The flag is set before endTransaction so that, if ending or releasing
                        // throws, the catch does not end the transaction a second time.
                        transactionEnded = true;
                        roomDatabase.endTransaction();
                        sharedSQLiteStatement.release(supportStatementAcquire);
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        if (!transactionEnded) {
                            roomDatabase.endTransaction();
                        }
                        throw th;
                    }
                } catch (Throwable th2) {
                    // Returns the statement on any failure, including beginTransaction throwing
                    // before the inner try is reached.
                    sharedSQLiteStatement.release(supportStatementAcquire);
                    throw th2;
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(SydaFenResultEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new SydaFenResultUpsertCallable(this, (SydaFenResultEntity[]) entities), continuation);
    }
}
