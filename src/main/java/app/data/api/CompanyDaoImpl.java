/*
 * Implements access to the companies table on a Room database: clearing it, looking up one row by
 * code or by id, listing all rows in position order, and upserting an array of records. Each
 * method puts its work in a Callable and hands it to CoroutinesRoom.execute with the caller's
 * continuation, so the caller suspends while Room runs the work on its own executor. The three
 * read methods take a pooled RoomSQLiteQuery and bind its argument before execution, then release
 * it inside the callable once the cursor is closed. Writes use two members built in the
 * constructor: a reusable DELETE statement and an upsertion adapter made from CompanyInsertAdapter
 * and CompanyUpdateAdapter.
 */
package app.data.api;

import androidx.room.CoroutinesRoom;
import android.database.Cursor;
import android.os.CancellationSignal;


import app.externalentities.model.ExternalEntityRecord;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityUpsertionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

public final class CompanyDaoImpl implements CompanyDao {
    /**
     * Every query and write in this class runs against this database, and each one is passed with
     * it to CoroutinesRoom.execute.
     */
    public final RoomDatabase __db;
    /**
     * Compiled once and reused by clearAll. Each use must pair acquire with release, or the shared
     * statement cannot be reused on the next call.
     */
    public final DeleteAllCompaniesStatement deleteAllStatement;
    /**
     * Used only by insertCompanies. It is built from an insert adapter and an update adapter that
     * share one column order.
     */
    public final EntityUpsertionAdapter<ExternalEntityRecord> upsertAdapter;

    public CompanyDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.deleteAllStatement = new DeleteAllCompaniesStatement(roomDatabase);
        // Room's upsertion adapter first tries the insert statement for each record. On a
        // unique-constraint conflict it runs the update statement instead, and that statement
        // matches the existing row by code.
        this.upsertAdapter = new EntityUpsertionAdapter<>(new CompanyInsertAdapter(roomDatabase), new CompanyUpdateAdapter(roomDatabase));
    }

    @Override
    public Object clearAll(Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in its transaction context. The callable
        // still opens and closes its own transaction around the delete.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SharedSQLiteStatement sharedStatement = CompanyDaoImpl.this.deleteAllStatement;
                RoomDatabase roomDatabase = CompanyDaoImpl.this.__db;
                // The statement is acquired before the transaction begins and released in the
                // outer finally. It is returned even when beginTransaction, the delete or
                // endTransaction throws.
                SupportSQLiteStatement acquire = sharedStatement.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // Without this mark, endTransaction rolls the delete back. For example, if
                        // executeUpdateDelete throws, this line is skipped and the table keeps its
                        // rows.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sharedStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object findCompanyByCode(String str, Continuation<? super ExternalEntityRecord> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The second argument is the number of bind arguments, which is one here for the code
        // placeholder. The query is taken from Room's shared pool and must be released exactly
        // once.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.Companion.acquire("SELECT * from companies WHERE code = ? LIMIT 1", 1);
        roomSQLiteQueryAcquire.bindString(1, str);
        // The CancellationSignal lets Room cancel the running query when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new Callable<ExternalEntityRecord>() {
            @Override
            public ExternalEntityRecord call() throws Exception {
                ExternalEntityRecord externalEntityRecord;
                RoomDatabase roomDatabase = CompanyDaoImpl.this.__db;
                roomDatabase.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false);
                    try {
                        // CursorUtil.getColumnIndex returns -1 for a column the result does not
                        // contain. The getters below would then fail on that index instead of
                        // getting a value.
                        int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "code");
                        int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "id");
                        int columnIndex3 = CursorUtil.getColumnIndex(cursorQuery, "name");
                        int columnIndex4 = CursorUtil.getColumnIndex(cursorQuery, "active");
                        int columnIndex5 = CursorUtil.getColumnIndex(cursorQuery, "requires_collaborator_verification");
                        int columnIndex6 = CursorUtil.getColumnIndex(cursorQuery, "position");
                        // With LIMIT 1 there is at most one row. When no company has the code,
                        // moveToFirst is false and the method resumes with null.
                        if (cursorQuery.moveToFirst()) {
                            // The id column may hold NULL, so it is checked first and mapped to a
                            // null Integer instead of 0.
                            Integer valueOf = cursorQuery.isNull(columnIndex2) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex2));
                            // The constructor takes the values in the order code, id, name,
                            // active, requires_collaborator_verification, position. The two flag
                            // columns become booleans by testing against zero, so a stored 1 gives
                            // true and 0 gives false.
                            externalEntityRecord = new ExternalEntityRecord(cursorQuery.getString(columnIndex), valueOf, cursorQuery.getString(columnIndex3), cursorQuery.getInt(columnIndex4) != 0, cursorQuery.getInt(columnIndex5) != 0, cursorQuery.getInt(columnIndex6));
                        } else {
                            externalEntityRecord = null;
                        }
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        cursorQuery.close();
                        // The pooled query is released here, after the cursor is closed and before
                        // the transaction ends, so it returns to the pool even if row mapping
                        // throws.
                        roomSQLiteQueryAcquire.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
                return externalEntityRecord;
            }
        }, continuation);
    }

    @Override
    public Object getAllCompanies(Continuation<? super List<ExternalEntityRecord>> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // There are no bind arguments, so the count is 0. The rows come back in ascending position
        // order, and that order is kept in the returned list.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.Companion.acquire("SELECT * from companies ORDER BY position", 0);
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new Callable<List<ExternalEntityRecord>>() {
            @Override
            public List<ExternalEntityRecord> call() throws Exception {
                ArrayList<ExternalEntityRecord> arrayList;
                RoomDatabase roomDatabase = CompanyDaoImpl.this.__db;
                roomDatabase.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false);
                    try {
                        int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "code");
                        int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "id");
                        int columnIndex3 = CursorUtil.getColumnIndex(cursorQuery, "name");
                        int columnIndex4 = CursorUtil.getColumnIndex(cursorQuery, "active");
                        int columnIndex5 = CursorUtil.getColumnIndex(cursorQuery, "requires_collaborator_verification");
                        int columnIndex6 = CursorUtil.getColumnIndex(cursorQuery, "position");
                        // The list is sized to the row count up front. An empty table gives an
                        // empty list, never null.
                        arrayList = new ArrayList<>(cursorQuery.getCount());
                        // A fresh cursor is positioned before the first row, so the first
                        // moveToNext lands on row one and the loop visits each row once.
                        while (cursorQuery.moveToNext()) {
                            arrayList.add(new ExternalEntityRecord(cursorQuery.getString(columnIndex), cursorQuery.isNull(columnIndex2) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex2)), cursorQuery.getString(columnIndex3), cursorQuery.getInt(columnIndex4) != 0, cursorQuery.getInt(columnIndex5) != 0, cursorQuery.getInt(columnIndex6)));
                        }
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        cursorQuery.close();
                        roomSQLiteQueryAcquire.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
                return arrayList;
            }
        }, continuation);
    }

    @Override
    public Object getCompanyById(int id, Continuation<? super ExternalEntityRecord> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Uses the same lookup shape as findCompanyByCode but filters on id. With LIMIT 1, the
        // first matching row wins if more than one row shares the id.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.Companion.acquire("SELECT * from companies WHERE id = ? LIMIT 1", 1);
        // The int id is widened to a long because SQLite binds integers as 64-bit values.
        roomSQLiteQueryAcquire.bindLong(1, id);
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new Callable<ExternalEntityRecord>() {
            @Override
            public ExternalEntityRecord call() throws Exception {
                ExternalEntityRecord externalEntityRecord;
                RoomDatabase roomDatabase = CompanyDaoImpl.this.__db;
                roomDatabase.beginTransaction();
                try {
                    Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false);
                    try {
                        int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "code");
                        int columnIndex2 = CursorUtil.getColumnIndex(cursorQuery, "id");
                        int columnIndex3 = CursorUtil.getColumnIndex(cursorQuery, "name");
                        int columnIndex4 = CursorUtil.getColumnIndex(cursorQuery, "active");
                        int columnIndex5 = CursorUtil.getColumnIndex(cursorQuery, "requires_collaborator_verification");
                        int columnIndex6 = CursorUtil.getColumnIndex(cursorQuery, "position");
                        // No matching row leaves the result null, and that null is what the caller
                        // receives.
                        if (cursorQuery.moveToFirst()) {
                            Integer valueOf = cursorQuery.isNull(columnIndex2) ? null : Integer.valueOf(cursorQuery.getInt(columnIndex2));
                            externalEntityRecord = new ExternalEntityRecord(cursorQuery.getString(columnIndex), valueOf, cursorQuery.getString(columnIndex3), cursorQuery.getInt(columnIndex4) != 0, cursorQuery.getInt(columnIndex5) != 0, cursorQuery.getInt(columnIndex6));
                        } else {
                            externalEntityRecord = null;
                        }
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        cursorQuery.close();
                        roomSQLiteQueryAcquire.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
                return externalEntityRecord;
            }
        }, continuation);
    }

    @Override
    public Object insertCompanies(final ExternalEntityRecord[] externalEntityRecordArr, Continuation<? super Unit> continuation) {
        // This write takes no CancellationSignal. Once it starts, the upsert runs to the end of
        // its transaction.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                CompanyDaoImpl.this.__db.beginTransaction();
                try {
                    // The whole array is upserted inside one transaction. If any element fails,
                    // none of the array's inserts or updates are committed. An empty array commits
                    // without touching the table.
                    CompanyDaoImpl.this.upsertAdapter.upsert(externalEntityRecordArr);
                    CompanyDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CompanyDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
