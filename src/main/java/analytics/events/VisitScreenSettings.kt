/*
 * A settings screen-visit event that reports no properties; the companion holds a prebuilt
 * instance carrying the fixed name.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider

class VisitScreenSettings(name: String) : NamedEvent(name), PropertiesProvider {
    override val properties: Set<EventProperty<Any>> = emptySet()

    companion object {
        val instance = VisitScreenSettings("visit_screen_settings")
    }
}
