/*
 * A data object event for the birthdate onboarding screen that is consent-aware, with isEnabled
 * set to false and no JSON properties.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

data object VisitScreenBirthdateInput : NamedEvent("visit_onboarding_birthdate"), ConsentAwarePropertiesProvider {
    override val isEnabled: Boolean = false
    override val jsonProperties: Set<EventProperty<JsonElement>> = emptySet()
}
