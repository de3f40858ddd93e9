/*
 * A singleton visit event reported as visit_onboarding_secondary_health_concerns. It has no JSON
 * properties, and its isEnabled value is stored once as false.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.ConsentAwarePropertiesProvider
import com.google.gson.JsonElement

data object VisitScreenHealthConcerns :
    NamedEvent(name = "visit_onboarding_secondary_health_concerns"),
    ConsentAwarePropertiesProvider {
    override val jsonProperties: Set<EventProperty<JsonElement>> get() = emptySet()
    override val isEnabled: Boolean = false
}
