/*
 * Reads and writes rows of the professional_available_languages table for suspend callers. Each
 * method builds its SQL, binds the arguments, wraps the database work in a Callable, and hands it
 * to CoroutinesRoom.execute, which runs the Callable and delivers the result through the
 * continuation. The read methods release their pooled RoomSQLiteQuery in a finally block once the
 * cursor is closed. Both writes run with the transaction flag set: deleteAllExcept wraps its
 * statement in its own transaction, and insertAll passes this DAO and the array to
 * ProfessionalAvailableLanguageUpsertCallable, which can reach the shared upsertionAdapter through
 * the DAO.
 */
package app.database.dao;

import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.ProfessionalAvailableLanguageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Professional languages keyed by id. Upsert updates by id when the row exists; deleteAllExcept
 * removes the rows whose id is not in the given list.
 */
public final class ProfessionalLanguageDaoImpl implements ProfessionalAvailableLanguageRoomDao {
    /**
     * Shared by every Callable built here and by both adapters, so all work goes through the same
     * RoomDatabase.
     */
    public final androidx.room.RoomDatabase database;
    /**
     * Room's EntityUpsertionAdapter first runs the insert adapter and falls back to the update
     * adapter when the insert fails on a unique constraint, which is how an existing id gets
     * updated instead of duplicated.
     */
    public final androidx.room.EntityUpsertionAdapter<ProfessionalAvailableLanguageEntity> upsertionAdapter;

    public ProfessionalLanguageDaoImpl(final androidx.room.RoomDatabase database) {
        this.database = database;
        // Both adapters are built once per DAO; each one compiles and reuses its own statement
        // from the same database.
        this.upsertionAdapter = new androidx.room.EntityUpsertionAdapter<>(new ProfessionalLanguageInsertAdapter(database), new ProfessionalLanguageUpdateAdapter(database));
    }

    @Override
    public final Object existsById(int i10, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        // Acquires a pooled query sized for one bind argument; it must be released after use or it
        // is not returned to the pool.
        final androidx.room.RoomSQLiteQuery roomSQLiteQueryAcquire = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) > 0 FROM professional_available_languages WHERE id = ?", 1);
        roomSQLiteQueryAcquire.bindLong(1, i10);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                boolean z = false;
                // The third argument, false, asks DBUtil.query for the plain cursor rather than an
                // in-memory copy.
                Cursor cursorQuery = androidx.room.util.DBUtil.query(ProfessionalLanguageDaoImpl.this.database, roomSQLiteQueryAcquire, false);
                try {
                    // An empty cursor is treated as "not found", so the method returns false
                    // rather than failing on getInt.
                    if (!cursorQuery.moveToFirst()) {
                        return Boolean.FALSE;
                    }
                    // The comparison in the SQL yields 1 or 0, so any non-zero value means at
                    // least one row has the id; for example, id 5 with one matching row gives 1
                    // and returns true.
                    if (cursorQuery.getInt(0) != 0) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                } finally {
                    cursorQuery.close();
                    // Release comes after close because the cursor still reads through the query's
                    // bound arguments until it is closed.
                    roomSQLiteQueryAcquire.release();
                }
            }
        };
        // The transaction flag is false because this is a single read.
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getNamesByIds(List<Integer> list, kotlin.coroutines.Continuation<? super List<String>> continuation) {
        StringBuilder sb2 = new StringBuilder("SELECT codename FROM professional_available_languages WHERE id IN (");
        int size = list.size();
        // Appends one comma-separated placeholder per id; for the list [3, 7] the SQL ends in "IN
        // (?,?)".
        androidx.room.util.StringUtil.appendPlaceholders(sb2, size);
        sb2.append(")");
        String string2 = sb2.toString();
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        final androidx.room.RoomSQLiteQuery roomSQLiteQueryAcquire = androidx.room.RoomSQLiteQuery.acquire(string2, size);
        int i10 = 1;
        // Placeholders are 1-based, so in the [3, 7] example 3 is bound at index 1 and 7 at index
        // 2.
        for (Integer num : list) {
            roomSQLiteQueryAcquire.bindLong(i10, num.intValue());
            i10++;
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<List<String>> callable = new Callable<List<String>>() {
            @Override
            public final List<String> call() {
                Cursor cursorQuery = androidx.room.util.DBUtil.query(ProfessionalLanguageDaoImpl.this.database, roomSQLiteQueryAcquire, false);
                try {
                    // The list is presized to the row count so that adding rows does not grow it
                    // again.
                    ArrayList<String> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(cursorQuery.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getAll(kotlin.coroutines.Continuation<? super List<ProfessionalAvailableLanguageEntity>> continuation) {
        TreeMap<Integer, androidx.room.RoomSQLiteQuery> queryPool = androidx.room.RoomSQLiteQuery.queryPool;
        final androidx.room.RoomSQLiteQuery roomSQLiteQueryAcquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM professional_available_languages ORDER BY translated_name ASC", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        Callable<List<ProfessionalAvailableLanguageEntity>> callable = new Callable<List<ProfessionalAvailableLanguageEntity>>() {
            @Override
            public final List<ProfessionalAvailableLanguageEntity> call() {
                Cursor cursorQuery = androidx.room.util.DBUtil.query(ProfessionalLanguageDaoImpl.this.database, roomSQLiteQueryAcquire, false);
                try {
                    // Columns are looked up by name so that the SELECT * column order does not
                    // matter; a missing column throws instead of reading the wrong value.
                    int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "translated_name");
                    int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "codename");
                    int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "language_code");
                    ArrayList<ProfessionalAvailableLanguageEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        int i10 = cursorQuery.getInt(columnIndexOrThrow);
                        String string2 = cursorQuery.getString(columnIndexOrThrow2);
                        String string3 = cursorQuery.getString(columnIndexOrThrow3);
                        // language_code is the only column checked for NULL; the other three are
                        // read directly.
                        String string4 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                        arrayList.add(new ProfessionalAvailableLanguageEntity(i10, string2, string3, string4));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSQLiteQueryAcquire.release();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object deleteAllExcept(List<Integer> list, Continuation<? super kotlin.Unit> continuation) {
        StringBuilder sb2 = new StringBuilder("DELETE FROM professional_available_languages WHERE id NOT IN (");
        int size = list.size();
        // One placeholder per id is appended, as in getNamesByIds, so the bound ids match the list
        // one for one.
        androidx.room.util.StringUtil.appendPlaceholders(sb2, size);
        sb2.append(")");
        final String string2 = sb2.toString();
        Callable<kotlin.Unit> callable = new Callable<kotlin.Unit>() {
            @Override
            public final kotlin.Unit call() {
                androidx.room.RoomDatabase roomDatabase = ProfessionalLanguageDaoImpl.this.database;
                // The statement is compiled on each call from the SQL built above, because its
                // placeholder count depends on the list size.
                androidx.sqlite.db.SupportSQLiteStatement statement = roomDatabase.compileStatement(string2);
                int i10 = 1;
                for (Integer num : list) {
                    statement.bindLong(i10, num.intValue());
                    i10++;
                }
                // The ids are bound before the transaction begins; only the executing step runs
                // inside it.
                roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // If executeUpdateDelete throws, this line is skipped, and endTransaction in
                    // the finally block then rolls the delete back.
                    roomDatabase.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        };
        // The transaction flag is true because this call writes to the table.
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object insertAll(ProfessionalAvailableLanguageEntity[] objArr, Continuation<? super kotlin.Unit> continuation) {
        // The cast is a no-op because the parameter already has this array type.
        ProfessionalAvailableLanguageEntity[] languages = (ProfessionalAvailableLanguageEntity[]) objArr;
        // The work is delegated to a separate Callable that holds this DAO and the array, so it
        // can reach the shared upsertionAdapter.
        ProfessionalAvailableLanguageUpsertCallable callable = new ProfessionalAvailableLanguageUpsertCallable(this, languages);
        return androidx.room.CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
