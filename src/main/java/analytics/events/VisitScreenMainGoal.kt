/*
 * A singleton visit event reported as visit_onboarding_main_goal. It has no JSON properties, and
 * isEnabled is fixed at false when the object initializes.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

data object VisitScreenMainGoal : NamedEvent(name = "visit_onboarding_main_goal"), ConsentAwarePropertiesProvider {
    override val jsonProperties: Set<EventProperty<JsonElement>> get() = emptySet()
    override val isEnabled: Boolean = false
}
