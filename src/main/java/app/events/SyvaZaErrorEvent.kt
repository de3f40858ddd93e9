/*
 * Wraps one throwable, which may be null, as an event value.
 */
package app.events

data class SyvaZaErrorEvent(val throwable: Throwable?)
