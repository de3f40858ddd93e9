package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.enums.ConversationCategory

/**
 * The patient asks for a new conversation on [category], from the screen in [source].
 */
data class RequestNewConversationEvent(
    val category: ConversationCategory,
    val source: EventSource
) : NamedEvent(name = "request_new_conversation"), PropertiesProvider {

    override val properties: Set<EventProperty<Any?>>
        get() = setOf(
            EventProperty("category", category.apiName),
            EventProperty("source", source.value)
        )
}
