/*
 * A start_onboarding event under the consent-aware provider, with isEnabled fixed to false and an
 * empty set of JSON properties.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

data object StartOnboarding : NamedEvent("start_onboarding"), ConsentAwarePropertiesProvider {
	override val isEnabled: Boolean
		get() = false

	override val jsonProperties = emptySet<EventProperty<JsonElement>>()
}
