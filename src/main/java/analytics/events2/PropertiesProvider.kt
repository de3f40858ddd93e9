/*
 * Contract for events that attach named properties whose values may be null.
 */
package analytics.events2

interface PropertiesProvider {
    val properties: Set<EventProperty<Any?>>
}
