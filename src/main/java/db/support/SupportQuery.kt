/*
 * Pairs SQL text with a hook that binds its arguments to a program.
 */
package db.support

interface SupportQuery {

    val sql: String
    fun bindTo(statement: SupportProgram)

}
