/*
 * An access_denied event that reports the refusal reason and the country code as JSON primitives
 * under the consent-aware provider, with isEnabled fixed to true.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * Being private, this constructor is reachable only through the one-argument constructor below, so
 * callers supply just the country code.
 */
data class AccessDenied private constructor(val reason: String, val countryCode: String) :
	NamedEvent("access_denied"), ConsentAwarePropertiesProvider {
	// Access is only denied here because the country is not included
	constructor(countryCode: String) : this("country_not_included", countryCode)

	override val isEnabled: Boolean
		get() = true

	override val jsonProperties: Set<EventProperty<JsonElement>>
		get() {
			return buildSet<EventProperty<JsonElement>> {
				this.add(EventProperty("reason", JsonPrimitive(reason)))
				this.add(EventProperty("country", JsonPrimitive(countryCode)))
			}
		}
}
