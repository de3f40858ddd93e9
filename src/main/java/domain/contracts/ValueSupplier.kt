/*
 * Named zero-argument function that also offers an explicit get.
 */
package domain.contracts

import kotlin.jvm.functions.Function0

interface ValueSupplier<out V> : NamedValue<V>, Function0<V> {
    fun get(): V
}
