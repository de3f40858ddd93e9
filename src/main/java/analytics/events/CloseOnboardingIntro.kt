/*
 * A singleton event for closing the onboarding intro, with no JSON properties. Its isEnabled is
 * stored once as false rather than computed by a getter.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

data object CloseOnboardingIntro : NamedEvent(name = "close_onboarding_intro"), ConsentAwarePropertiesProvider {
    override val jsonProperties: Set<EventProperty<JsonElement>> get() = emptySet()
    override val isEnabled: Boolean = false
}
