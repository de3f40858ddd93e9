/*
 * Data object for the visit_onboarding_credentials event: its JSON properties are empty, isEnabled
 * always returns false, and toString gives the object's plain name.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

public data object VisitScreenCredentials : NamedEvent(name = "visit_onboarding_credentials"), ConsentAwarePropertiesProvider {
	override val jsonProperties: Set<EventProperty<JsonElement>>
		get() = setOf()

	override val isEnabled: Boolean
		get() = false

	override fun toString(): String = "VisitScreenCredentials"
}
