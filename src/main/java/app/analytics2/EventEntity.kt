/*
 * Describes one event record; id defaults to null, and uuid defaults to a fresh random UUID
 * string.
 */
package app.analytics2

import java.util.UUID

data class EventEntity(
    @JvmField val id: Long? = null,
    @JvmField val name: String,
    @JvmField val uuid: String = UUID.randomUUID().toString(),
    @JvmField val eventDateTime: String? = null,
    @JvmField val userId: Long? = null,
    @JvmField val alwaysSend: Boolean = false
)
