package sql

/**
 * Starts the SQL text of a generated query whose IN list is appended afterwards.
 */
object SqlBuilderUtil {
    @JvmStatic
    fun newStringBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun beginQuery(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun createBuilder(start: String): StringBuilder = StringBuilder(start)
}
