/*
 * Named one-argument function that also offers keyed get and clear.
 */
package domain.contracts

import kotlin.jvm.functions.Function1

interface ClearableLookup<in T, out V> : NamedValue<V>, Function1<T, V> {
    fun get(key: T): V
    fun clear()
}
