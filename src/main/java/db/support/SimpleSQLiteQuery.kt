/*
 * Wraps raw SQL as a SupportQuery whose bindTo leaves the statement untouched. ArgBinder
 * separately binds an argument array onto a SupportProgram by runtime type.
 */
package db.support

internal class SimpleSQLiteQuery(override val sql: String): SupportQuery {

    override fun bindTo(statement: SupportProgram) = Unit

    object ArgBinder {

        // Binds each argument at its 1-based index according to its runtime type.
        fun bindArguments(statement: SupportProgram, args: Array<Any?>?) {
            // A null array binds nothing, unlike a null element, which binds SQL NULL.
            if (args == null) return
            for (i in args.indices) {
                when (val arg = args[i]) {
                    // Placeholders are 1-based, so args[0] goes to index 1. Float widens to
                    // Double, Int, Short and Byte widen to Long, and Boolean becomes 1 or 0; any
                    // other type throws IllegalArgumentException.
                    null -> statement.bindNull(i + 1)
                    is ByteArray -> statement.bindBlob(i + 1, arg)
                    is Float -> statement.bindDouble(i + 1, arg.toDouble())
                    is Double -> statement.bindDouble(i + 1, arg)
                    is Long -> statement.bindLong(i + 1, arg)
                    is Int -> statement.bindLong(i + 1, arg.toLong())
                    is Short -> statement.bindLong(i + 1, arg.toLong())
                    is Byte -> statement.bindLong(i + 1, arg.toLong())
                    is String -> statement.bindString(i + 1, arg)
                    is Boolean -> statement.bindLong(i + 1, if (arg) 1 else 0)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $arg at index ${i + 1} " +
                                "Supported types: Null, ByteArray, Float, Double, Long, Int, " +
                                "Short, Byte, String"
                    )
                }
            }
        }

    }

}
