/*
 * Supplies JSON-valued event properties together with a flag saying whether it is enabled.
 */
package analytics.events2

import com.google.gson.JsonElement

interface ConsentAwarePropertiesProvider {
    val jsonProperties: Set<EventProperty<JsonElement>>
    val isEnabled: Boolean
}
