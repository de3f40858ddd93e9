package app.analytics2

import com.google.gson.h

/**
 * A named value tied to an event through the non-null eventId.
 */
data class EventPropertyEntity(
    val id: Long?,
    val name: String,
    val value: h,
    val eventId: Long
)
