package domain.contracts

import kotlin.jvm.functions.Function2

/**
 * flush is the only member declared here; the type parameters pass to Function2.
 */
interface FlushableFunction<in D, in E, out V> : NamedValue<V>, Function2<D, E, V> {
    fun flush()
}
