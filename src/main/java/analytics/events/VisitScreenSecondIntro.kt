/*
 * A data object onboarding event sent under a goals intro name that is consent-aware, with
 * isEnabled set to false and no JSON properties.
 */
package analytics.events

import analytics.events2.ConsentAwarePropertiesProvider
import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

data object VisitScreenSecondIntro : NamedEvent("visit_onboarding_goals_intro"), ConsentAwarePropertiesProvider {
    override val isEnabled: Boolean = false
    override val jsonProperties: Set<EventProperty<JsonElement>> = emptySet()
}
