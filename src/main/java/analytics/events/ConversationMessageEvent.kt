package analytics.events

import analytics.events2.EventProperty
import analytics.events2.NamedEvent
import analytics.events2.PropertiesProvider
import co.torravel.mivemex.enums.ConversationCategory

/**
 * A message the patient writes in a conversation: a new conversation's first message or a reply,
 * with the conversation's category and whether the message is a text or a picture.
 */
data class ConversationMessageEvent(
    val category: ConversationCategory,
    val action: AnalyticsAction,
    val source: EventSource,
    val messageType: MessageType
) : NamedEvent(name = "click_conversation_message"), PropertiesProvider {

    enum class MessageType(val value: String) {
        TEXT("text"),
        PICTURE("picture"),
    }

    override val properties: Set<EventProperty<Any?>>
        get() = setOf(
            EventProperty("category", category.apiName),
            EventProperty("action", action.value),
            EventProperty("source", source.value),
            EventProperty("message_type", messageType.value)
        )
}
