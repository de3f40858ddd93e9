/*
 * A click event for the practitioner option that reports no extra properties; the companion holds
 * the one instance built with the fixed name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

class ClickGoToPractitionerOption(name: String) : NamedEvent(name), ExtraPropertiesProvider {
    override val extraProperties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = ClickGoToPractitionerOption("click_go_to_practitioner_option")
    }
}
