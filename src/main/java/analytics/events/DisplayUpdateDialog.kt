/*
 * A singleton event for showing the update dialog, with no payload; its extra properties getter
 * returns an empty set.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.ExtraPropertiesProvider
import analytics.events2.NamedEvent

object DisplayUpdateDialog : NamedEvent(name = "display_update_dialog"), ExtraPropertiesProvider {
    override val extraProperties: Set<EventProperty<Any>> get() = emptySet()
}
