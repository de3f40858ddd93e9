package domain.contracts

import ji.p_2

/**
 * flush is the only member declared here; the type parameters pass to p_2.
 */
interface FlushableFunction<in D, in E, out V> : NamedValue<V>, p_2<D, E, V> {
    fun flush()
}
