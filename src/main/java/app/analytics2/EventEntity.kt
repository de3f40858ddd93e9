package app.analytics2

import java.util.UUID

/**
 * Each instance gets a random uuid unless one is given; copy() keeps it.
 */
data class EventEntity(
    val id: Long? = null,
    val name: String,
    val uuid: String = UUID.randomUUID().toString(),
    val eventDateTime: String? = null,
    val userId: Long? = null,
    val alwaysSend: Boolean = false
)
