/*
 * Base class that gives each event a fixed, read-only name.
 */
package analytics.events2

abstract class NamedEvent(val name: String)
