/*
 * Exposes a framework SQLiteStatement as a SupportSQLiteStatement, inheriting binding from the
 * program wrapper and forwarding execution directly.
 */
package app.database.cursor

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The same statement goes to the parent, so values bound there apply to the statement each execute
 * method runs.
 */
class SqliteStatementWrapper(private val statement: SQLiteStatement) : SqliteProgramWrapper(statement),
    SupportSQLiteStatement {
    override fun execute() = statement.execute()

    override fun executeInsert(): Long = statement.executeInsert()

    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()

    override fun simpleQueryForLong(): Long = statement.simpleQueryForLong()

    override fun simpleQueryForString(): String? = statement.simpleQueryForString()
}
