/*
 * Runs an already bound query once and returns the integer in the first column of its first row,
 * or 0 when the query yields no rows.
 */
package app.database.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SydaFenQueryKeyCountCallable implements Callable {
    public final SydaFenQueryKeyDao dao;
    public final RoomSQLiteQuery statement;

    public SydaFenQueryKeyCountCallable(SydaFenQueryKeyDao _dao, RoomSQLiteQuery _statement) {
        this.dao = _dao;
        this.statement = _statement;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
        } finally {
            cursor.close();
            // Released after the cursor closes, even when reading throws, so each instance of this
            // callable is good for a single call.
            this.statement.release();
        }
    }
}
