/*
 * Holds an event type plus optional event and user property maps.
 */
package app.analytics

data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: Map<String, Any>? = null,
    val userProperties: Map<String, Any>? = null,
)
