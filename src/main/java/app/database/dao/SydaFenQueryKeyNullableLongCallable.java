/*
 * Runs an already bound query once and returns the first column of its first row as a Long, or
 * null when there is no row or that column is SQL NULL.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SydaFenQueryKeyNullableLongCallable implements Callable {
    public final SydaFenQueryKeyDao dao;
    public final RoomSQLiteQuery statement;

    public SydaFenQueryKeyNullableLongCallable(SydaFenQueryKeyDao _dao, RoomSQLiteQuery _statement) {
        this.dao = _dao;
        this.statement = _statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // The isNull check keeps a NULL column distinct from a stored 0.
            return cursor.moveToFirst() ? !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null : null;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
