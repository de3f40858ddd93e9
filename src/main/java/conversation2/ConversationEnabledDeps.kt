package conversation2

import app.cache2.ConversationCache
import app.conversation2.WidgetLinkProvider

/**
 * ConversationEnabledMapper reads only conversationStore from this holder.
 */
class ConversationEnabledDeps(
    val conversationStore: WidgetLinkProvider,
    val conversationCache: ConversationCache,
)
