/*
 * A click analytics event built from a name string; its companion instance carries the fixed name,
 * and extraProperties is empty.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

class ClickGoToMivemexCareOption(name: String) : NamedEvent(name), ExtraPropertiesProvider {
    override val extraProperties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = ClickGoToMivemexCareOption("click_go_to_mivemex_care_option")
    }
}
