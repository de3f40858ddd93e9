/*
 * Writes the placeholder part of an SQL IN list sized to a key collection. Every public overload
 * reads only the size of its keys and delegates to one private appender, so the overloads differ
 * only in the type they accept.
 */
package query

import androidx.collection.LongSparseArray

/**
 * Appends one bind placeholder per key of a relation map to a generated IN list, then the closing
 * text; returns the number of placeholders.
 */
object CollectionHasher {
    @JvmStatic
    fun appendPlaceholders(keys: LongSparseArray<*>, builder: StringBuilder, end: String): Int =
        append(keys.size(), builder, end)

    @JvmStatic
    fun appendPlaceholders(keys: Map<*, *>, builder: StringBuilder, end: String): Int =
        append(keys.size, builder, end)

    @JvmStatic
    fun appendPlaceholders(keys: Collection<*>, builder: StringBuilder, end: String): Int =
        append(keys.size, builder, end)

    @JvmStatic
    fun appendKeys(keys: LongSparseArray<*>, builder: StringBuilder, end: String): Int =
        append(keys.size(), builder, end)

    @JvmStatic
    fun appendKeys(keys: Map<*, *>, builder: StringBuilder, end: String): Int =
        append(keys.size, builder, end)

    @JvmStatic
    fun appendKeyPlaceholders(keys: LongSparseArray<*>, builder: StringBuilder, end: String): Int =
        append(keys.size(), builder, end)

    @JvmStatic
    fun appendKeyPlaceholders(keys: Map<*, *>, builder: StringBuilder, end: String): Int =
        append(keys.size, builder, end)

    /**
     * For count 3 and end ")" this appends "?,?,?)" and returns 3. For count 0 only end is
     * appended and 0 is returned. The returned count always equals the number of placeholders
     * written.
     */
    private fun append(count: Int, builder: StringBuilder, end: String): Int {
        for (i in 0 until count) {
            // The comma goes before every placeholder but the first, so no separator trails the
            // list.
            builder.append(if (i == 0) "?" else ",?")
        }
        builder.append(end)
        return count
    }
}
