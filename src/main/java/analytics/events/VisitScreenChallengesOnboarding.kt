/*
 * A screen-visit event for challenges onboarding with an empty property set; the companion holds
 * the instance built with the fixed name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

class VisitScreenChallengesOnboarding(name: String) : NamedEvent(name), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = VisitScreenChallengesOnboarding("visit_screen_challenges_onboarding")
    }
}
