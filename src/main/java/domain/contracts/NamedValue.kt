/*
 * Named contract for a value type V, adding no members.
 */
package domain.contracts

interface NamedValue<out V> : Named<V>
