/*
 * A start_onboarding_partner event under the consent-aware provider, whose isEnabled is always
 * false and whose JSON property set is empty.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

data object StartOnboardingPartner : NamedEvent("start_onboarding_partner"), ConsentAwarePropertiesProvider {
	override val isEnabled: Boolean
		get() = false

	override val jsonProperties = emptySet<EventProperty<JsonElement>>()
}
