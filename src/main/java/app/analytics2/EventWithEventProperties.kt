/*
 * Pairs one event with the list of its property records.
 */
package app.analytics2

data class EventWithEventProperties(
    val event: EventEntity,
    val eventProperties: List<EventPropertyEntity>
)
