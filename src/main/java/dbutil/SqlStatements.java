package dbutil;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs schema statements that are put together from a keyword, an optional clause and a body.
 */
public final class SqlStatements {

    private SqlStatements() {
    }

    /**
     * Runs keyword + clause + body as one statement, e.g. "CREATE TABLE " + "IF NOT EXISTS " +
     * "'GOAL' (...);".
     */
    public static void execute(String keyword, String clause, String body, SQLiteDatabase db) {
        db.execSQL(keyword + clause + body);
    }
}
