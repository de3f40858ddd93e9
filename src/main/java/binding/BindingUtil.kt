/*
 * Groups static helpers that bind one key of a map to an argument of an IN query and return the
 * next argument index. Every LongSparseArray variant ends in the same bindKeyAt. The
 * SimpleArrayMap variant chooses the bind type from the key's class. No method reads the unused
 * parameter.
 */
package binding

import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.sqlite.db.SupportSQLiteProgram

/**
 * Binds the key at [index] of a relation map as the argument [argIndex] of a generated IN query,
 * and returns the index of the next argument ([argIndex] + [step]).
 */
object BindingUtil {
    @JvmStatic
    fun bindKeyAt(keys: LongSparseArray<*>, index: Int, statement: SupportSQLiteProgram, argIndex: Int, unused: Int, step: Int): Int {
        // keyAt gives the key at that position in ascending key order; for argIndex 1 and step 1
        // the call binds that key to argument 1 and returns 2.
        statement.bindLong(argIndex, keys.keyAt(index))
        return argIndex + step
    }

    @JvmStatic
    fun bindKeyAt(keys: SimpleArrayMap<*, *>, index: Int, statement: SupportSQLiteProgram, argIndex: Int, unused: Int, step: Int): Int {
        // A null key binds NULL, a Number such as Int 5 binds as long 5, and any other key binds
        // as its toString text.
        when (val key = keys.keyAt(index)) {
            null -> statement.bindNull(argIndex)
            is Number -> statement.bindLong(argIndex, key.toLong())
            else -> statement.bindString(argIndex, key.toString())
        }
        return argIndex + step
    }

    /**
     * These four forward their arguments unchanged to the LongSparseArray bindKeyAt, so each binds
     * the same key and returns the same index.
     */
    @JvmStatic
    fun bindKey(keys: LongSparseArray<*>, index: Int, statement: SupportSQLiteProgram, argIndex: Int, unused: Int, step: Int): Int =
        bindKeyAt(keys, index, statement, argIndex, unused, step)

    @JvmStatic
    fun bindKeys(keys: LongSparseArray<*>, index: Int, statement: SupportSQLiteProgram, argIndex: Int, unused: Int, step: Int): Int =
        bindKeyAt(keys, index, statement, argIndex, unused, step)

    @JvmStatic
    fun queryColumn(keys: LongSparseArray<*>, index: Int, statement: SupportSQLiteProgram, argIndex: Int, unused: Int, step: Int): Int =
        bindKeyAt(keys, index, statement, argIndex, unused, step)

    @JvmStatic
    fun bindKeyValues(keys: LongSparseArray<*>, index: Int, statement: SupportSQLiteProgram, argIndex: Int, unused: Int, step: Int): Int =
        bindKeyAt(keys, index, statement, argIndex, unused, step)
}
