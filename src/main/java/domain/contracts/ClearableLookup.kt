package domain.contracts

import ji.l_2

/**
 * get only consumes T and only returns V, as in and out require.
 */
interface ClearableLookup<in T, out V> : NamedValue<V>, l_2<T, V> {
    fun get(key: T): V
    fun clear()
}
