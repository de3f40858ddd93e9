package domain.contracts

import ji.a_2

/**
 * V appears only as a return type here, so it can be out.
 */
interface ValueSupplier<out V> : NamedValue<V>, a_2<V> {
    fun get(): V
}
