/*
 * The contract for sinks that record a named event with its EventProperties payload.
 */
package analytics.events

import co.torravel.mivemex.analytics.data.EventProperties
import co.torravel.mivemex.analytics.data.EventValue

interface EventLogger {
	fun <T : EventValue> logEvent(eventName: String, properties: EventProperties<out T>)
}
