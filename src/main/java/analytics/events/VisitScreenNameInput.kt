/*
 * A singleton visit event reported as visit_onboarding_name. Its JSON properties are empty, and
 * isEnabled is stored as the constant false instead of a getter.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

data object VisitScreenNameInput : NamedEvent(name = "visit_onboarding_name"), ConsentAwarePropertiesProvider {
    override val jsonProperties: Set<EventProperty<JsonElement>> get() = emptySet()
    override val isEnabled: Boolean = false
}
