/*
 * Adapts a four-argument Kotlin function into an SQLite cursor factory. Each newCursor call passes
 * its arguments straight through, and the function's result is returned as the cursor.
 */
package app.database.cursor;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class DelegatingCursorFactory implements SQLiteDatabase.CursorFactory {
    public final Function4 function;

    public DelegatingCursorFactory(Function4 function4) {
        this.function = function4;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery sqLiteQuery) {
        final Function4 function4 = this.function;
        // The result is cast to Cursor, so a function returning another type fails here with
        // ClassCastException.
        return (Cursor) function4.invoke(db, masterQuery, editTable, sqLiteQuery);
    }
}
