/*
 * Exposes a set of additional named properties whose values are non-null.
 */
package analytics.events2

interface ExtraPropertiesProvider {
    val extraProperties: Set<EventProperty<Any>>
}
