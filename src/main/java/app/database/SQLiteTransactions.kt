package app.database

import android.database.sqlite.SQLiteDatabase

/**
 * Runs block in one transaction of this database: it is committed when block returns and rolled
 * back when block throws.
 */
inline fun <T> SQLiteDatabase.runInTransaction(block: () -> T): T {
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
