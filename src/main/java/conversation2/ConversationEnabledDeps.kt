package conversation2

import app.cache2.ConversationCache
import app.conversation2.ConversationRepository

/**
 * ConversationEnabledMapper reads only conversationStore from this holder.
 */
class ConversationEnabledDeps(
    val conversationStore: ConversationRepository,
    val conversationCache: ConversationCache,
)
