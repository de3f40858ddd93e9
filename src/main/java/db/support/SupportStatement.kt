package db.support

/**
 * Values are bound through SQLiteProgram2 before one of these runs.
 */
interface SupportStatement: SQLiteProgram2 {

    fun simpleQueryForLong(): Long
    fun executeUpdateDelete(): Int

}
