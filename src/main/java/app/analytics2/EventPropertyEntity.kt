/*
 * A named JSON value attached to an event through eventId.
 */
package app.analytics2

import com.google.gson.JsonElement

data class EventPropertyEntity(
    @JvmField val id: Long? = null,
    @JvmField val name: String,
    @JvmField val value: JsonElement,
    @JvmField val eventId: Long
)
