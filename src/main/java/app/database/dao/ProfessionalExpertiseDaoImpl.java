/*
 * Each operation builds its SQL or statement on the calling thread and hands a Callable to
 * CoroutinesRoom.execute, which delivers the result through the Continuation. Reads acquire a
 * pooled RoomSQLiteQuery and copy the Cursor into a list. They close the cursor, then release the
 * query, in a finally block. Writes run inside explicit begin, setTransactionSuccessful and end
 * blocks, either here or in ProfessionalExpertiseUpsertCallable.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;

import app.data.entity.ProfessionalExpertiseEntity;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import sql.SqlBuilderUtil;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for professional_expertises: a full read sorted by name, a lookup of codenames by id, a delete
 * of every row, and an upsert through the insert and update adapters.
 */
public final class ProfessionalExpertiseDaoImpl implements ProfessionalExpertiseRoomDao {
    public final RoomDatabase database;
    /**
     * Combines the two adapters so one upsert call inserts new rows and, when an insert hits a
     * unique conflict, falls back to the update by id.
     */
    public final EntityUpsertionAdapter<ProfessionalExpertiseEntity> upsertAdapter;
    /**
     * Compiled once and shared, so every use must acquire it and release it afterwards.
     */
    public final SharedSQLiteStatement deleteAllQuery;

    public ProfessionalExpertiseDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.upsertAdapter = new EntityUpsertionAdapter<>(new ProfessionalExpertiseInsertAdapter(roomDatabase), new ProfessionalExpertiseUpdateAdapter(roomDatabase));
        this.deleteAllQuery = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM professional_expertises";
            }
        };
    }

    @Override
    public Object getAll(Continuation<? super List<ProfessionalExpertiseEntity>> continuation) {
        final ProfessionalExpertiseDaoImpl professionalExpertiseDaoImpl;
        // Sorting happens in SQL, so the returned list is already in ascending name order.
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM professional_expertises ORDER BY name ASC", 0);
        professionalExpertiseDaoImpl = this;
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(professionalExpertiseDaoImpl.database, false, cancellationSignal, new Callable<List<ProfessionalExpertiseEntity>>() {
            @Override
            public List<ProfessionalExpertiseEntity> call() {
                Cursor cursorQuery = DBUtil.query(ProfessionalExpertiseDaoImpl.this.database, roomSqlQueryAcquire, false);
                try {
                    // Positions are looked up by column name, so the read does not depend on the
                    // table's column order, and a missing column throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "codename");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "category");
                    // getCount presizes the list; an empty table gives an empty list, never null.
                    ArrayList<ProfessionalExpertiseEntity> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Only category is checked for NULL; id, codename and name are read
                        // directly.
                        arrayList.add(new ProfessionalExpertiseEntity(cursorQuery.getInt(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and then releasing the query returns the pooled query
                    // even when reading a row throws.
                    cursorQuery.close();
                    roomSqlQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getCodenamesByIds(List<Integer> list, Continuation<? super List<String>> continuation) {
        final ProfessionalExpertiseDaoImpl professionalExpertiseDaoImpl;
        // One placeholder is written per id, so ids [4, 7, 9] give "... WHERE id IN (?,?,?)".
        StringBuilder sbCreateBuilder = SqlBuilderUtil.createBuilder("SELECT codename FROM professional_expertises WHERE id IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(sbCreateBuilder, size);
        sbCreateBuilder.append(")");
        String string = sbCreateBuilder.toString();
        final RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.Companion.acquire(string, size);
        professionalExpertiseDaoImpl = this;
        // Bind positions start at 1, so in the example 4, 7 and 9 go to positions 1, 2 and 3. A
        // null element throws NullPointerException on unboxing here, before any query runs.
        int i = 1;
        for (Integer num : list) {
            roomSqlQueryAcquire.bindLong(i, num.intValue());
            i++;
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(professionalExpertiseDaoImpl.database, false, cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursorQuery = DBUtil.query(ProfessionalExpertiseDaoImpl.this.database, roomSqlQueryAcquire, false);
                try {
                    // IN matches each stored row at most once, so duplicate ids do not duplicate
                    // codenames. No ORDER BY is given, so the list order need not follow the input
                    // order.
                    ArrayList<String> arrayList = new ArrayList<>(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Index 0 is the codename because it is the only selected column.
                        arrayList.add(cursorQuery.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    roomSqlQueryAcquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // The shared statement is acquired before the transaction and released in the
                // outer finally, so it goes back even if the delete or the commit throws.
                SupportSQLiteStatement statement = deleteAllQuery.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllQuery.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Despite the name, rows go through the upsert adapter, so an existing id is updated rather
     * than rejected.
     */
    @Override
    public Object insertAll(ProfessionalExpertiseEntity[] objArr, Continuation<? super kotlin.Unit> continuation) {
        ProfessionalExpertiseEntity[] professionalExpertiseEntityArr = (ProfessionalExpertiseEntity[]) objArr;
        // The callable opens its own transaction, so the whole array is written or none of it.
        return CoroutinesRoom.execute(this.database, true, new ProfessionalExpertiseUpsertCallable(this, professionalExpertiseEntityArr), continuation);
    }

}
