package storage;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function0;

/**
 * Runs a block inside one transaction of a plain SQLite database (the greenDAO session's).
 */
public final class DatabaseTransactions {
    private DatabaseTransactions() {
    }

    /**
     * The transaction is committed only when the block returns; a throw rolls every write back
     * and reaches the caller.
     */
    public static <T> T runInTransaction(SQLiteDatabase database, Function0<? extends T> block) {
        database.beginTransaction();
        try {
            T result = block.invoke();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
