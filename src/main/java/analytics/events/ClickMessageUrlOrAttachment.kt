/*
 * A click event that implements the JSON property provider rather than extra properties, with an
 * empty JSON set; the companion holds a prebuilt instance.
 */
package analytics.events

import analytics.events2.EventProperty
import analytics.events2.JsonPropertiesProvider
import analytics.events2.NamedEvent
import com.google.gson.JsonElement

class ClickMessageUrlOrAttachment(name: String) : NamedEvent(name), JsonPropertiesProvider {
    override val jsonProperties: Set<EventProperty<JsonElement>> = emptySet()

    companion object {
        val instance = ClickMessageUrlOrAttachment("click_message_url_or_attachment")
    }
}
