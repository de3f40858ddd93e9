/*
 * Immutable name and value pair; the covariant T lets typed properties fill Any-typed sets.
 */
package analytics.events2

data class EventProperty<out T>(val name: String, val value: T)
