/*
 * Supplies SQLite cursors for a support query. It binds that query's arguments to each compiled
 * SQLiteQuery and then wraps the query in a standard SQLiteCursor.
 */
package app.database.cursor;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryObservingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final SupportSQLiteQuery listener;

    public QueryObservingCursorFactory(SupportSQLiteQuery supportQuery) {
        this.listener = supportQuery;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery sqLiteQuery) {
        final SupportSQLiteQuery supportQuery = this.listener;
        // A null compiled query fails here with NullPointerException before any binding is tried.
        Objects.requireNonNull(sqLiteQuery);
        // Binds the query's arguments to the compiled program before the cursor is built.
        supportQuery.bindTo(new SqliteProgramWrapper(sqLiteQuery));
        // The cursor uses the same query object that was just bound, so the arguments are already
        // in place when it first runs.
        return new SQLiteCursor(masterQuery, editTable, sqLiteQuery);
    }
}
