/*
 * Deletes and upserts the language rows of one professional information record, and each operation
 * suspends through CoroutinesRoom.execute as a write transaction. deleteById reuses the DELETE
 * statement that ProfessionalLanguageDeleteQuery shares: it acquires the statement, binds the id,
 * executes it inside a transaction and then releases it. insertAll runs upsertAdapter, which is
 * built from the insert adapter and the update adapter, over all given entities in one
 * transaction.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.data.entity.SyvaZaLanguageEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProfessionalLanguageDao implements SyvaZaLanguageRoomDao {
    public final RoomDatabase database;

    public final EntityUpsertionAdapter<SyvaZaLanguageEntity> upsertAdapter;

    public final ProfessionalLanguageDeleteQuery deleteQuery;

    public ProfessionalLanguageDao(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertionAdapter<>(new ProfessionalLanguageInsertAdapter.InformationLanguages(database), new ProfessionalLanguageUpdateAdapter.InformationLanguages(database));
        this.deleteQuery = new ProfessionalLanguageDeleteQuery(database);
    }

    @Override
    public final Object deleteById(final long professionalInfoId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                SharedSQLiteStatement statementHolder = ProfessionalLanguageDao.this.deleteQuery;
                RoomDatabase db = ProfessionalLanguageDao.this.database;
                // The statement is acquired before the transaction begins and released in the
                // outer finally, so it returns to the shared holder even if the delete or the
                // commit throws.
                SupportSQLiteStatement _stmt = statementHolder.acquire();
                _stmt.bindLong(1, professionalInfoId);
                Unit result;
                try {
                    db.beginTransaction();

                    try {
                        // Removes every language row for this id, and matching no rows is not an
                        // error.
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    statementHolder.release(_stmt);
                }

                return result;
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(SyvaZaLanguageEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        SyvaZaLanguageEntity[] languages = (SyvaZaLanguageEntity[]) entities;
        return CoroutinesRoom.execute(this.database, true, () -> {
            database.beginTransaction();
            try {
                // If any entity fails, setTransactionSuccessful is skipped and endTransaction
                // rolls back the whole batch.
                upsertAdapter.upsert(languages);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
