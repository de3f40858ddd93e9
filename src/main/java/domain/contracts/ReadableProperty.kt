/*
 * Combines ClearableLookup and NamedValue over the same types, adding nothing.
 */
package domain.contracts

interface ReadableProperty<in T, out V> : ClearableLookup<T, V>, NamedValue<V>
