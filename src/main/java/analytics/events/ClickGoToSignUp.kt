/*
 * A sign-up click event that adds no extra properties; the companion object keeps a ready instance
 * under the fixed name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

class ClickGoToSignUp(name: String) : NamedEvent(name), ExtraPropertiesProvider {
    override val extraProperties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = ClickGoToSignUp("click_go_to_sign_up")
    }
}
