/*
 * A sign-in click event with no extra properties; its companion supplies a prebuilt instance
 * carrying the fixed event name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

class ClickGoToSignIn(name: String) : NamedEvent(name), ExtraPropertiesProvider {
    override val extraProperties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = ClickGoToSignIn("click_go_to_sign_in")
    }
}
