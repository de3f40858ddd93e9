package analytics.events2

import com.google.gson.JsonElement

/**
 * Property values are typed as JsonElement rather than Any.
 */
interface JsonPropertiesProvider {
    val jsonProperties: Set<EventProperty<JsonElement>>
}
