/*
 * Adapts a framework SQLiteProgram to the androidx SupportSQLiteProgram interface by forwarding
 * each bind, clear and close call unchanged to the wrapped program.
 */
package app.database.cursor

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * Left open so the statement wrapper can inherit these bindings on the same underlying object.
 */
open class SqliteProgramWrapper(private val delegate: SQLiteProgram) : SupportSQLiteProgram {
    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)

    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)

    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    override fun bindNull(index: Int) = delegate.bindNull(index)

    override fun clearBindings() = delegate.clearBindings()

    override fun close() = delegate.close()
}
