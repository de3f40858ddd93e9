/*
 * Reads, upserts and clears the professional available countries table through Room's coroutine
 * executor. getAll maps every row to an entity, and deleteAll runs one shared DELETE statement
 * inside a transaction. insertAll upserts an array through InsertCountriesCallable, which reads
 * this object's database and insertionAdapter fields. The adapters and the delete statement are
 * created once in the constructor and reused on every call.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;
import app.data.entity.ProfessionalAvailableCountryEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * DAO for professional_available_countries.
 */
public final class ProfessionalAvailableCountryDaoImpl implements ProfessionalAvailableCountryRoomDao {
    /**
     * Public so that InsertCountriesCallable works on this same database.
     */
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityUpsertionAdapter<ProfessionalAvailableCountryEntity> insertionAdapter;
    /**
     * One reusable compiled DELETE, acquired and released around each deleteAll call.
     */
    public final DeleteAllCountriesQuery deleteQuery;

    public ProfessionalAvailableCountryDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.deleteQuery = new DeleteAllCountriesQuery(database);
        // Pairs the separate insert and update adapter classes, so an upsert falls back to the
        // UPDATE on a uniqueness conflict.
        this.insertionAdapter =
                new androidx.room.EntityUpsertionAdapter<ProfessionalAvailableCountryEntity>(
                        new CountryInsertionAdapter(database),
                        new CountryUpdateAdapter(database));
    }

    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<ProfessionalAvailableCountryEntity>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> sortedMap = androidx.room.RoomSQLiteQuery.queryPool;
        // Taken from Room's statement pool with no arguments; the finally block inside the
        // callable returns it.
        final androidx.room.RoomSQLiteQuery fmtSql = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM professional_available_countries", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                List<ProfessionalAvailableCountryEntity> result = null;
                Cursor cursorQuery = androidx.room.util.DBUtil.query(database, fmtSql, false);
                try {
                    int idColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int codeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "code");
                    // Sized to the row count. An empty table returns an empty list, never null,
                    // because any exception skips the return.
                    result = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // id is read with getInt here, while the adapters bind it through bindLong.
                        int id = cursorQuery.getInt(idColumnIndex);
                        String code = cursorQuery.getString(codeColumnIndex);
                        result.add(new ProfessionalAvailableCountryEntity(id, code));
                    }
                } finally {
                    // Runs on every path, so a missing column from getColumnIndexOrThrow still
                    // frees both the cursor and the pooled query.
                    cursorQuery.close();
                    fmtSql.release();
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public final Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override
            public final Object call() {
                kotlin.Unit result = null;
                // Acquired before the transaction opens, so the outer finally can release it even
                // if beginTransaction or the delete throws.
                androidx.sqlite.db.SupportSQLiteStatement statement = deleteQuery.acquire();
                try {
                    // setTransactionSuccessful is reached only after the DELETE returns; otherwise
                    // endTransaction leaves the table untouched.
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        result = kotlin.Unit.INSTANCE;
                        return result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Released after the transaction has ended, so the shared statement can be
                    // reused by the next deleteAll.
                    deleteQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(ProfessionalAvailableCountryEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        ProfessionalAvailableCountryEntity[] countries = (ProfessionalAvailableCountryEntity[]) entities;
        // true asks Room to run the work as a transaction around InsertCountriesCallable, which
        // begins its own as well.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertCountriesCallable(this, countries), continuation);
    }
}
