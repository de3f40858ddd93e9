/*
 * Declares the database operations this layer uses: compiling statements, controlling
 * transactions, executing plain and raw SQL, and running cursor queries with optional
 * cancellation. Closing comes from Closeable.
 */
package db.support

import android.database.Cursor
import android.os.CancellationSignal
import java.io.Closeable

interface SupportDatabase: Closeable {

    val isDbLockedByCurrentThread: Boolean
    val isOpen: Boolean

    fun compileStatement(sql: String): SupportStatement

    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
    fun inTransaction(): Boolean

    fun yieldIfContended()

    fun execSQL(sql: String)
    fun rawQuery(query: String): Cursor?

    fun query(query: SupportQuery, cancellationSignal: CancellationSignal?): Cursor
    fun queryWithArgs(query: SupportQuery): Cursor

}
