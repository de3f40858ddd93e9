package db.support

/**
 * Values are bound through SupportProgram before one of these runs.
 */
interface SupportStatement: SupportProgram {

    fun simpleQueryForLong(): Long
    fun executeUpdateDelete(): Int

}
