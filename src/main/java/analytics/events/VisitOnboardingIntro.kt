/*
 * A data object event for the onboarding intro that is consent-aware, with isEnabled set to false
 * and an empty set of JSON properties.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

data object VisitOnboardingIntro : NamedEvent("visit_onboarding_intro"), ConsentAwarePropertiesProvider {
    override val isEnabled: Boolean = false
    override val jsonProperties: Set<EventProperty<JsonElement>> = emptySet()
}
