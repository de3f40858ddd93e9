package app.database.cursor

import android.database.sqlite.SQLiteStatement
import db.support.SupportStatement

/**
 * Superclass binds and these executes act on one statement.
 */
class SqliteStatementWrapper(private val statement: SQLiteStatement) : SqliteProgramWrapper(statement),
    SupportStatement {
    override fun executeInsert(): Long = statement.executeInsert()

    override fun executeUpdateDelete(): Int = statement.executeUpdateDelete()
}
